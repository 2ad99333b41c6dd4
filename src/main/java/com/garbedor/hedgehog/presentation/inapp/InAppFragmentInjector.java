package com.garbedor.hedgehog.presentation.inapp;

/**
 * Inject interface for {@link InAppFragment}, for use with hilt.
 */
public interface InAppFragmentInjector {

  /** Inject members into a {@link InAppFragment}, for use with hilt. */
  void inject(InAppFragment fragment);
}
