/*
 * Builds a bottom bar whose body is a SnackbarContentLayout holding a message, an optional leading
 * icon and a themed background. make() finds a parent from the given view, fills the content,
 * creates the bar, picks its duration, optionally anchors it, and routes a tap on the content to
 * an optional action followed by dismiss().
 */
package app.dialog2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garbedor.hedgehog.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import util.findSuitableParent

/**
 * The same content object is passed twice to the base constructor: once as the child view and once
 * as its ContentViewCallback, whose animation hooks are empty.
 */
internal class CustomSnackbar private constructor(
    parent: ViewGroup,
    content: SnackbarContentLayout
) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    /**
     * The background and padding of view are cleared here, before make() adds any content.
     */
    init {
        view.background = null
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        fun make(view: View, primaryText: String, primaryImage: Drawable?, action: (() -> Unit)?, anchor: View?, duration: String): CustomSnackbar {
            val parent = view.findSuitableParent()
            // When findSuitableParent() returns null, requireNotNull throws
            // IllegalArgumentException with the message below, so make() never builds a bar
            // without a parent.
            requireNotNull(parent) {
                "Can't find a good parent for reed snackbar"
            }
            val context = view.context
            val content = SnackbarContentLayout(context)
            content.container.background = ContextCompat.getDrawable(view.context, R.drawable.dialogs_snackbar_background)
            content.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(primaryImage, null, null, null)
            content.messageText.text = primaryText
            val snackbar = CustomSnackbar(parent, content)
            // Only the exact string "LONG" gives LENGTH_LONG; any other value, such as lowercase
            // "long", falls to LENGTH_SHORT.
            when (duration) {
                "LONG" -> {
                    snackbar.setDuration(LENGTH_LONG)
                }
                else -> {
                    snackbar.setDuration(LENGTH_SHORT)
                }
            }
            // With no anchor, setAnchorView() is never called.
            anchor?.let {
                snackbar.setAnchorView(it)
            }
            // The listener is on the whole content layout, so a tap anywhere on the bar's body
            // reaches onActionClicked.
            content.setOnClickListener {
                onActionClicked(action, snackbar, it)
            }
            return snackbar

        }

        /**
         * With a null action a tap does nothing and dismiss() is not called. Otherwise the action runs
         * before dismiss().
         */
        private fun onActionClicked(action: (() -> Unit)?, bar: CustomSnackbar, view: View){
            action?.let {
                it()
                bar.dismiss()
            }
        }

    }
}
