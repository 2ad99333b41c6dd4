package com.garbedor.hedgehog.presentation.inapp;

/**
 * Inject interface for {@link InAppActivity}, for use with hilt.
 */
public interface InAppActivityInjector {

  /** Inject members into a {@link InAppActivity}, for use with hilt. */
  void inject(InAppActivity activity);
}
