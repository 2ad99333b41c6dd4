package logging

import timber.log.Timber

/**
 * The app's log. Every call is handed on to the trees planted in Timber.
 */
object Logger {
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    fun error(t: Throwable) = Timber.e(t)

    fun error(message: String) = Timber.e(message)
}
