/*
 * Base activity for DisplayActivity that wires it to dependency injection and view-model saved
 * state. The constructor installs a context-available listener; its callback, injectOnce, casts
 * the activity component to DisplayActivityComponent and calls injectDisplay on this instance.
 * onCreate then keeps the SavedStateHandleHolder from the ActivityComponentManager built on first
 * use, onDestroy clears that holder, and view models come from a factory wrapping the inherited
 * one.
 */
package com.garbedor.hedgehog.presentation.display;

import display.DisplayActivityComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DisplayActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so readers outside the lock in getComponentManager see only null or a finished
     * manager.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Marked before injectDisplay runs, so injection is attempted at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, which keeps DisplayActivity in this package; the listener is in place
     * before a context is attached.
     */
    Hilt_DisplayActivity() {
        setupOnContextAvailableListener();
    }

    private void setupOnContextAvailableListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((DisplayActivityComponent) generatedComponent()).injectDisplay((DisplayActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            // Returning here leaves the holder field null, so onDestroy has nothing to clear.
            return;
        }
        SavedStateHandleHolder componentManager =
                getComponentManager().getSavedStateHandleHolder();
        this.componentManager = componentManager;
        // The holder receives the default creation extras when it asks for them.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, where androidx fires context listeners, so injection precedes
        // the holder lookup.
        injectIfNeeded();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Invoked at most once per instance, under componentManagerLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder c = componentManager;
        if (c != null) {
            c.clear();
        }
    }
}
