/*
 * Shows a title and description in a rounded-theme dialog using the modal_text layout. The setters
 * only store text, and onCreate copies it into the views, so they must be called before the dialog
 * is first shown; a value left null keeps the layout's own text.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.garbedor.hedgehog.R

internal class TextDialog(context: Context) : Dialog(context, R.style.ApplicationTheme_RoundedDialog) {

    private var description: String? = null
    private var title: String? = null

    fun setDescription(value: String) {
        description = value
    }

    fun setTitle(value: String) {
        title = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.modal_text)
        val descriptionLabel = findViewById<TextView>(R.id.modal_description)
        val titleLabel = findViewById<TextView>(R.id.modal_title)

        if (description != null)
            descriptionLabel.text = description
        if (title != null)
            titleLabel.text = title

    }
}
