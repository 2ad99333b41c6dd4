/*
 * Supplies the Hilt application component and injects HedgehogApplication's fields from it. The
 * manager builds the component through the supplier the first time it is asked for, and a flag
 * keeps injection to at most one run.
 */
package app.hilt;

import android.app.Application;

import com.garbedor.hedgehog.HedgehogApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt application base for HedgehogApplication: builds HiltAppComponent once and injects the
 * application before its own onCreate code runs. Activity and fragment bases reach the component
 * through this holder.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards injectIfNecessary, so a second call, for example from a subclass, does not inject the
   * fields again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule gives the component this application as its context.
      return HiltAppComponent.builder()
          .setAppModule(new ApplicationContextModule(BaseApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass's onCreate that calls this method first
    // finds its fields already set.
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call made during injection returns
      // without injecting twice.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<HedgehogApplication>unsafeCast(this));
    }
  }
}
