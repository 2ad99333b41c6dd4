package app.dialog2

/**
 * Told when the confirm button of [MessageDialogFragment] is tapped.
 */
interface DialogListener {
    fun onConfirm()
}
