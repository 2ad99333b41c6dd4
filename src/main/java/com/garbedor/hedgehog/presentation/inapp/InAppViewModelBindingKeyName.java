/*
 * Holds the fully qualified InAppViewModel class name as a static string.
 */
package com.garbedor.hedgehog.presentation.inapp;

public abstract class InAppViewModelBindingKeyName {

    public static String className = "com.garbedor.hedgehog.presentation.inapp.InAppViewModel";
}
