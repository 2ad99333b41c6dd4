package com.garbedor.hedgehog.presentation.inapp;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.T_2;

import components.Casts;
import components.GeneratedComponentHolder;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

import viewmodel.ViewModelFactories;

/**
 * Base for InAppActivity; the package-private constructor keeps subclasses inside this package.
 */
public abstract class Hilt_InAppActivity extends androidx.appcompat.app.c_2 implements GeneratedComponentHolder {
    private g_2 componentManager;
    private boolean injected = false;
    /**
     * Volatile so the unlocked null check in getComponentManager never sees a half-built object.
     */
    private volatile a_2 generatedComponentManager;

    private final Object componentManagerLock = new Object();

    Hilt_InAppActivity() {
        super();
        // Runs in the constructor, so the listener exists before any context arrives; it is the
        // only caller of injectOnce.
        this.setupOnContextAvailableListener();
    }

    /**
     * Setup a listener to inject the activity when the activity context is available.
     */
    private void setupOnContextAvailableListener() {
        this.j0(
                new ContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    /**
     * Injects the activity.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so later calls never inject twice; the result must implement
            // InAppActivityInjector.
            injected = true;
            ((InAppActivityInjector) generatedComponent()).inject((InAppActivity) Casts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        // Without a GeneratedComponentHolder application, componentManager stays null and
        // onDestroy skips it.
        if (!(getApplication() instanceof GeneratedComponentHolder)) {
            return;
        }
        g_2 componentManager =
                getComponentManager().b();
        this.componentManager = componentManager;
        // The holder receives the default creation extras when it asks for them.
        if (componentManager.b()) {
            componentManager.c(n());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has returned.
        injectIfNeeded();
    }

    // Lazily creates the component manager with double-checked locking.
    public final a_2 getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public T_2.c_2 l() {
        return ViewModelFactories.forActivity(this, super.l());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        g_2 c = componentManager;
        // Null when injectIfNeeded returned early, so nothing is released.
        if (c != null) {
            c.a();
        }
    }
}
