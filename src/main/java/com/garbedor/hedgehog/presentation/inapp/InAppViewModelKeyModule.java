package com.garbedor.hedgehog.presentation.inapp;

/**
 * Hilt's key module for InAppViewModel: the view model is one an activity may ask for.
 */
public final class InAppViewModelKeyModule {
  public static boolean provide() {
    return true;
  }
}
