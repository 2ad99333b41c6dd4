/*
 * Inflates a one-button dialog layout and, when XML attributes are present, sets its title,
 * message and button label from them. It reads the two-option dialog's styleable set and uses only
 * the first-button attribute from it.
 */
package com.garbedor.hedgehog.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.hilt.StyleableIds
import com.garbedor.hedgehog.R

class OneOptionDialogView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in bindAttributes, which init calls, so it is set before any other code can reach
     * it.
     */
    private lateinit var firstOptionButton: AppCompatButton

    init {
        bindAttributes(context , attrs);
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        val inflatedView = inflate(context, R.layout.one_option_dialog, this)
        val title = inflatedView.findViewById<TextView>(R.id.DialogTitleTv);
        val message = inflatedView.findViewById<TextView>(R.id.DialogMessageTv)
        firstOptionButton = inflatedView.findViewById(R.id.FirstOptionButton)

        // With null attributes, the texts defined in the layout are kept.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.twoOptionDialog)
            title.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionDialogTitle)
            message.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionDialogMessage)
            // A missing attribute gives null, which blanks the button label.
            firstOptionButton.text = typedArray.getString(R.styleable.TwoOptionsDialogView_optionFirstButton)

            typedArray.recycle()
        }
    }
}
