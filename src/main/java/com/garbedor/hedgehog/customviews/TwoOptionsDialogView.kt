/*
 * Inflates a two-button dialog layout and, when XML attributes are present, copies the title,
 * message and both button labels from them. Both buttons are kept in fields, while the title and
 * message views are only used during setup. The styled attribute array is released once the four
 * values are read.
 */
package com.garbedor.hedgehog.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.hilt.StyleableIds
import com.garbedor.hedgehog.R

class TwoOptionsDialogView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Both buttons are assigned in bindAttributes, which init calls, so they are set before any
     * other access.
     */
    private lateinit var firstOptionButton: AppCompatButton
    private lateinit var secondOptionButton: AppCompatButton

    init {
        bindAttributes(context , attrs);
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        val inflatedView = inflate(context, R.layout.two_options_dialog, this)
        val title = inflatedView.findViewById<TextView>(R.id.DialogTitleTv);
        val message = inflatedView.findViewById<TextView>(R.id.DialogMessageTv)
        firstOptionButton = inflatedView.findViewById(R.id.FirstOptionButton)
        secondOptionButton = inflatedView.findViewById(R.id.SecondOptionButton)

        // A view built without attributes keeps the layout's own texts.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.twoOptionDialog)
            // Each getString returns null for an unset attribute, which clears that text.
            title.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionDialogTitle)
            message.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionDialogMessage)
            firstOptionButton.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionFirstButton)
            secondOptionButton.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionSecondButton)

            // The typed array is recycled only after every read, since it cannot be read once
            // recycled.
            typedArray.recycle()
        }
    }
}
