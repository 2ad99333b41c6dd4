package app.dialog2

/**
 * Looked up by [InfoDialogFragment] on its parent fragment or activity; the dialog has no action
 * that calls it.
 */
interface InfoDialogListener
