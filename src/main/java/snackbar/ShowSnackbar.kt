package snackbar

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.theme.AppTheme
import com.garbedor.hedgehog.presentation.component.snackbar.SnackbarCloser
import com.google.android.material.snackbar.Snackbar

/**
 * Shows state as an AppSnackbar at the bottom of root, above anchor when one is given. The bar
 * closes by itself after the long duration, or when the activity is destroyed.
 */
fun showSnackbar(activity: ComponentActivity, root: View, anchor: View?, state: SnackbarState) {
    val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG)
    anchor?.let { snackbar.anchorView = it }
    val layout = snackbar.view as ViewGroup
    // The bar's own text row is hidden; AppSnackbar draws the whole content.
    layout.getChildAt(0).visibility = View.GONE
    layout.setBackgroundColor(Color.TRANSPARENT)
    layout.setPadding(0, 0, 0, 0)
    layout.addView(ComposeView(activity).apply { setContent { AppTheme { AppSnackbar(state = state) } } })
    activity.lifecycle.addObserver(SnackbarCloser(snackbar))
    snackbar.show()
}
