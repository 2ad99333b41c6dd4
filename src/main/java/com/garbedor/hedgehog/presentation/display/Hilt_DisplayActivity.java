package com.garbedor.hedgehog.presentation.display;

import displayinjection.DisplayActivity_GeneratedInjector;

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
 * Base for DisplayActivity; the package-private constructor keeps subclasses inside this package.
 */
public abstract class Hilt_DisplayActivity extends androidx.appcompat.app.c_2 implements GeneratedComponentHolder {
    /**
     * Volatile so the unlocked null check in getComponentManager never sees a half-built object.
     */
    private volatile a_2 generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private g_2 componentManager;
    private boolean injected = false;

    Hilt_DisplayActivity() {
        // Runs in the constructor; the listener passed below is the only caller of injectOnce
        // here.
        setupOnContextAvailableListener();
    }

    private void setupOnContextAvailableListener() {
        this.j0(
                new ContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so later calls never inject twice; the cast fails unless this
            // is a DisplayActivity.
            injected = true;
            ((DisplayActivity_GeneratedInjector) generatedComponent()).injectDisplayActivity((DisplayActivity) Casts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        // Without a GeneratedComponentHolder application, componentManager stays null.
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
