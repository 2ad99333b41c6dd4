/*
 * Activity base that injects the concrete SignInHostActivity once, through the component from a
 * lazily created ActivityComponentManager, as soon as the activity's context becomes available. In
 * onCreate it takes the SavedStateHandleHolder from that manager, but only when the application
 * itself implements GeneratedComponentManager. If the holder reports invalid, it seeds it with the
 * default ViewModel creation extras, and it clears the holder in onDestroy. ViewModel lookups go
 * through Hilt's activity factory, which wraps the default one.
 */
package com.garbedor.hedgehog.presentation.signin;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import signin.SignInActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SignInHostActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

  private final Object componentLock = new Object();
  /**
   * Volatile together with componentLock, so concurrent first calls to getComponentManager build
   * only one manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it for null.
   */
  private SavedStateHandleHolder retainedComponentManager;

  /**
   * Set before injecting, so repeated context-available events or direct inject() calls inject
   * only once.
   */
  private boolean injected = false;

  SignInHostActivityBase() {
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available during creation.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Obtains the retained holder from the component manager when the application hosts a Hilt
   * component.
   */
  private void setupComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();

      // Only an invalid holder receives the extras; a holder that is still valid keeps what it
      // already has.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once.
   */
  protected void inject() {
    if (!injected) {
      // The casts assume the component is a SignInActivityComponent and this object is a
      // SignInHostActivity. Any other pairing fails with a ClassCastException.
      injected = true;
      ((SignInActivityComponent) generatedComponent())
          .injectSignInHost((SignInHostActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection through the listener has already taken place when
    // the holder is set up.
    setupComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when setupComponent skipped the holder or onCreate never reached it; clearing only
    // happens for a holder actually obtained.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }

}
