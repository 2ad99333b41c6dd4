package app.view.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

private val flagKey = R.id.is_pooling_container_tag
private val listenersKey = R.id.pooling_container_listener_holder_tag

/**
 * Stores a flag on this [View] as a view tag.
 */
fun View.setFlagged(flag: Boolean) {
    setTag(flagKey, flag)
}

/**
 * Whether this [View] has been flagged with [setFlagged].
 */
val View.isFlagged: Boolean
    get() = getTag(flagKey) as? Boolean ?: false

fun View.hasFlaggedParent(): Boolean {
    // ancestors starts at the parent and may yield non-View parents, hence the type check.
    return this.ancestors.any { it is View && it.isFlagged }
}

/**
 * Adds [DetachListener].
 */
fun View.addListener(listener: DetachListener) {
    this.getListenerHolder().addListener(listener)
}

/**
 * Removes [DetachListener]. Won't be automatically removed when [View] is detached.
 */
fun View.removeListener(listener: DetachListener) {
    this.getListenerHolder().removeListener(listener)
}

/**
 * Dispatches onDetached to this [View] and all of its descendants.
 */
fun View.dispatchDetached() {
    // allViews includes this view itself, unlike descendants below.
    this.allViews.forEach {
        it.getListenerHolder().notifyDetached()
    }
}

/**
 * Dispatches onDetached to all descendants of this [ViewGroup].
 */
fun ViewGroup.dispatchDetachedChildren() {
    // This view's own listeners are not notified here.
    this.descendants.forEach {
        it.getListenerHolder().notifyDetached()
    }
}

private fun View.getListenerHolder(): ListenerHolder {

    // Created on first access, so even removing or dispatching on a view without listeners stores
    // an empty holder.
    var holder = this.getTag(listenersKey) as ListenerHolder?

    if (holder == null) {
        holder = ListenerHolder()

        this.setTag(listenersKey, holder)
    }

    return holder
}

/**
 * Listener interface for a [View] being detached.
 */
interface DetachListener {

    /**
     * Called when [View] becomes detached.
     */
    fun onDetached()
}
