/*
 * Inflates a loading layout into a full frame and fills its title and message from XML attributes.
 */
package com.garbedor.hedgehog.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.hilt.StyleableIds
import com.garbedor.hedgehog.R

class GenericLoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        bindAttributes(context , attrs);
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        this.apply {
            // A clickable, focusable frame consumes touches, so views underneath it cannot be used
            // while it is shown.
            isClickable = true
            isFocusable = true
        }

        val inflatedView = inflate(context, R.layout.generic_loading_view, this)
        val title = inflatedView.findViewById<TextView>(R.id.loadingTitleTv);
        val message = inflatedView.findViewById<TextView>(R.id.loadingMessageTv)

        // When the view is built in code with no attributes, the layout's own texts stay as they
        // are.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.dialogLoading)
            // An unset attribute returns null, which leaves the TextView empty.
            title.text = typedArray.getString(R.styleable.GenericLoadingView_loadingTitle)
            message.text = typedArray.getString(R.styleable.GenericLoadingView_loadingMessage)
            typedArray.recycle()
        }
    }
}
