/*
 * Holds a transient bottom bar as a lifecycle observer and declares no callbacks here.
 */
package com.garbedor.hedgehog.customviews

import androidx.lifecycle.LifecycleObserver
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackbarCloser(private val snackbar: BaseTransientBottomBar<*>) : LifecycleObserver
