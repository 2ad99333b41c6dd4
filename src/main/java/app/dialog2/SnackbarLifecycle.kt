package app.dialog2

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.garbedor.hedgehog.customviews.SnackbarCloser

/**
 * The bar is wrapped in a SnackbarCloser and passed to addObserver() on lifecycleOwner.lifecycle.
 */
fun BaseTransientBottomBar<*>.bindToLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(SnackbarCloser(this))
}
