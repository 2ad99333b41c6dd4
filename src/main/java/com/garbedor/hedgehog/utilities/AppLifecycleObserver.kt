/*
 * Turns process-wide lifecycle changes into two callbacks: ON_START calls the foreground callback
 * and ON_STOP calls the background callback. Both callbacks do nothing unless supplied. Nothing is
 * reported until register() attaches this observer to the process lifecycle owner.
 */
package com.garbedor.hedgehog.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class AppLifecycleObserver(
    private val onAppGoesToBackground: () -> Unit = ::ignoreBackground,
    private val onAppEntersForeground: () -> Unit = ::ignoreForeground
) : LifecycleEventObserver {

    fun register() {
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
    }

    private val timeout: Timeout = Timeout(10)

    private class Timeout(
        private val millis: Long
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ProcessLifecycleOwner sends ON_STOP with a short delay after the last activity stops.
        // This keeps quick configuration changes from being reported as going to background. Every
        // other event is ignored.
        when (event) {
            Lifecycle.Event.ON_START -> onAppEntersForeground()
            Lifecycle.Event.ON_STOP -> onAppGoesToBackground()
            else -> {}
        }
    }

    companion object {

        private fun ignoreBackground() {}

        private fun ignoreForeground() {}
    }
}
