package util

import android.view.View

/**
 * The screens' dismissable info messages.
 */
object InfoMessageUtils {
    /**
     * Shows the message's layout while visible is true and removes it from the layout otherwise.
     */
    fun bind(layout: View, visible: Boolean) {
        layout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
