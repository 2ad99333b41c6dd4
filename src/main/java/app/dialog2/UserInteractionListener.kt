package app.dialog2

/**
 * Told of every touch, key or trackball event on a screen.
 */
interface UserInteractionListener {
    fun onUserInteraction()
}
