/*
 * Dismisses the given snackbar if it is still showing when an observed lifecycle reaches
 * ON_DESTROY; it does nothing until registered as an observer.
 */
package com.garbedor.hedgehog.presentation.component.snackbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackbarCloser(
    private val snackbar: BaseTransientBottomBar<*>
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun closeSnackbar() {
        if (snackbar.isShown) {
            snackbar.dismiss()
        }
    }
}
