package app.dialog2

import android.content.Context

/**
 * Shows non-cancelable [TextDialog]s.
 */
internal object TextDialogs {
    /**
     * Shows a non-cancelable [TextDialog] with the given title and description.
     *
     * @return the shown dialog
     */
    fun showTextDialog(context: Context, titleText: String, descriptionText: String): TextDialog {
        val dialog = TextDialog(context)
        // Back press and outside taps cannot close it, so the caller must dismiss the returned
        // dialog.
        dialog.setCancelable(false)
        dialog.setTitle(titleText)
        dialog.setDescription(descriptionText)

        // The text is applied in onCreate, which runs on show, so it has to be set first.
        dialog.show()

        return dialog
    }
}
