package com.garbedor.hedgehog.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import app.hilt.StyleableIds
import com.garbedor.hedgehog.R
import kotlin.math.ceil

/**
 * A class that abstracts the data input functionality of the fragment
 * The enables to create reusable seed phrase input component in views
 */
class SeedPhraseInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    /**
     * 12 unless the layout sets index 1 of seedPhraseInputView.
     */
    private var fieldCount: Int = DEFAULT_FIELDS_COUNT
    private val fields:MutableList<EditText> = mutableListOf()
    private var fieldsEnabled: Boolean = true

    init {
        // Attributes are read from the theme, so null attrs still give the defaults 12 and true.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.seedPhraseInputView, 0, 0).apply {
            try {
                fieldCount = getInt(R.styleable.SeedPhraseInputView_inputFieldCount, DEFAULT_FIELDS_COUNT)
                fieldsEnabled = getBoolean(R.styleable.SeedPhraseInputView_inputEnabled, true)
            } finally {
                recycle()
            }
        }

        orientation = HORIZONTAL
        useDefaultMargins = true
        // Rounded up, for example 12 fields give 6 rows and 13 give 7.
        rowCount = ceil(fieldCount / 2.0).toInt() // Two columns, so half as many rows as fields
        columnCount = 2
    }

    /**
     * Values in field order. The list is empty until setupFields has run.
     */
    fun getFieldData():List<String>{
        return fields.map {
            it.text.toString()
        }
    }

    /**
     * Extra entries in data are ignored, and fields past data.size keep their current text.
     */
    fun setFieldData(data: List<String>){
        fields.forEachIndexed { index, text ->
            if(index < data.size) {
                text.setText(data[index])
            }
        }
    }

    /**
     * Every call appends another fieldCount fields. A fieldCount of zero or less adds none.
     */
    fun setupFields(context: Context){
        for (index in 1..fieldCount) {
            // Create and setup the layout for each field.
            // The input field and index are created and limited to the layout
            // The [ConstraintLayout] is added to gridLayout once per level
            val fieldLayout = LayoutInflater.from(context)
                .inflate(
                    R.layout.seed_phrase_input_layout,
                    this,
                    false
                )

            val textField = fieldLayout.findViewById<EditText>(R.id.InputField)
            val indexField = fieldLayout.findViewById<TextView>(R.id.FieldIndex)

            // A unique id per field, since every inflated copy shares R.id.InputField, and
            // nextFocusForwardId needs distinct ids.
            textField.id = View.generateViewId()
            textField.isEnabled = fieldsEnabled
            // Gives labels such as "01." through "12.".
            indexField.text = String.format("%02d.", index)
            fields.add(textField)

            val boundsParam = LayoutParams().apply {
                // Width 0 with weight 1 on both specs shares the row width equally between the two
                // columns.
                width = 0
                height = LayoutParams.WRAP_CONTENT
                rowSpec = spec(UNDEFINED, 1f)
                columnSpec = spec(UNDEFINED, 1f)
            }

            fieldLayout.layoutParams = boundsParam
            addView(fieldLayout)
        }

        // Set the ordering of focus *after* the fields have been created completely
        for (index in 0 until fields.size - 1) {
            // The last field gets no forward target. With no fields the range is empty.
            fields[index].nextFocusForwardId = fields[index + 1].id
        }
    }

    companion object {
        const val DEFAULT_FIELDS_COUNT = 12
    }
}
