/*
 * Keeps one view's DetachListeners in registration order.
 */
package app.view.listeners

internal class ListenerHolder {
    private val listeners = mutableListOf<DetachListener>()

    fun addListener(listener: DetachListener) {
        listeners.add(listener)
    }

    // Notifies listeners in reverse order of registration.
    fun notifyDetached() {
        // Walking indices backward lets a listener remove itself during the callback without
        // skipping others.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetached()
        }
    }

    fun removeListener(listener: DetachListener) {
        listeners.remove(listener)
    }
}
