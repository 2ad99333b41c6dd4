/*
 * Holds the same fully qualified InAppViewModel class name as a static string.
 */
package com.garbedor.hedgehog.presentation.inapp;

public abstract class InAppViewModelKeyName {

    public static String className = "com.garbedor.hedgehog.presentation.inapp.InAppViewModel";
}
