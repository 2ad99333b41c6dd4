package ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog2.CustomSnackbar

/**
 * Shows the app's snackbar over view with text and icon, above anchorView; duration "LONG" or
 * "SHORT".
 */
fun Activity.showSnackbar(view: View, text: String, icon: Drawable?, anchorView: View?, duration: String) {
    CustomSnackbar.make(view, text, icon, null, anchorView, duration).show()
}

fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
