/*
 * Fragment base that wires a fragment into Hilt. When the fragment is attached, it wraps the host
 * context in a FragmentComponentManager wrapper, then injects the concrete SaveRestoreFragment
 * once through the SaveRestoreFragmentComponent that its lazily created manager supplies.
 * getContext and the layout inflater hand out wrapped contexts, so views and lookups from this
 * fragment are tied to the fragment's component. Both onAttach overloads build the wrapper before
 * injecting, and each repeat of either step is a no-op.
 */
package com.garbedor.hedgehog.presentation.saverestore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import saverestore.SaveRestoreFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SaveRestoreFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once from the first non-null base context and kept afterwards. onAttach uses it to
   * compare the original activity with any later attach.
   */
  private ContextWrapper componentContext;
  // When set, getContext() returns the wrapper even while the fragment has no context of its own.
  private boolean componentContextSet;

  /**
   * Volatile together with componentLock, so threads racing on the first getComponentManager call
   * still end up with a single manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the inject call, so later attaches or repeated overload calls do not inject again.
   */
  private boolean injected = false;

  SaveRestoreFragmentBase() {}

  /**
   * Only the first call builds the wrapper. Callers reach it only with a non-null base context,
   * because getContext returns early otherwise, and the flag can only be true once a wrapper
   * already exists.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a wrapper means that views inflated for this fragment get a
    // context tied to this fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for generatedComponent().
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // The casts assume the component is a SaveRestoreFragmentComponent and this object is a
      // SaveRestoreFragment. Any other pairing fails with a ClassCastException.
      injected = true;
      ((SaveRestoreFragmentComponent) generatedComponent())
          .injectSaveRestore(UnsafeCasts.<SaveRestoreFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt's fragment factory, so ViewModels requested from this
    // fragment can be built through it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: a first attach to activity A leaves the wrapper on A. A later onAttach(B) finds A
    // != B, and checkState fails with the message below, while a repeated onAttach(A) passes.
    ContextWrapper wrappedContext = componentContext;
    // Checks that the fragment is not attached to a different activity.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If one attach runs through both overloads, the null check in initializeComponentContext and
    // the injected flag turn the second pass into a no-op.
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Example: before attach, the base context is null and the flag is false, so null is returned
    // just as Fragment would. With the flag true, a detached fragment keeps returning its last
    // wrapper.
    if (super.getContext() == null && !componentContextSet) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
