/*
 * Holds an object for as long as a lifecycle lives, then runs a cleanup action on it when that
 * lifecycle is destroyed. Constructing an instance is enough, because init registers the observer.
 * cleanup() can also be called directly.
 */
package com.garbedor.hedgehog.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LinkToObjectWithLifecycle<T>(
    lifecycle: Lifecycle,
    obj: T,
    private val cleanupAction: (T) -> Unit = ::ignore
) : LifecycleEventObserver {

    companion object {

        private fun ignore(obj: Any?) {}
    }

    /**
     * This reference is set to null after cleanup, so a later ON_DESTROY or repeated call does not
     * run the action again.
     */
    private var linkedObject: T? = obj

    init {
        lifecycle.addObserver(this)
    }

    // Only the destroy event releases the linked object; other events are ignored.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_DESTROY -> cleanup()
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    fun cleanup() {
        // If T is nullable and obj was null, the action never runs.
        linkedObject?.let { cleanupAction(it) }
        linkedObject = null
    }
}
