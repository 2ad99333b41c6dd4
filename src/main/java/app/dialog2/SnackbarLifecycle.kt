package app.dialog2

import androidx.lifecycle.r_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.garbedor.hedgehog.customviews.SnackbarCloser

/**
 * The bar is wrapped in a SnackbarCloser and passed to a() on lifecycleOwner.N().
 */
fun BaseTransientBottomBar<*>.bindToLifecycle(lifecycleOwner: r_2) {
    lifecycleOwner.N().a(SnackbarCloser(this))
}
