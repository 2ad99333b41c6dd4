package com.garbedor.hedgehog.presentation.inapp;

/** Holds a fixed flag value. */
public abstract class InAppFlags {

  /** Always returns {@code true}. */
  public static boolean isEnabled() {
    // Fixed value; no setting or input can turn this off.
    return true;
  }
}
