package com.garbedor.hedgehog.customviews

import androidx.lifecycle.q_2
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Declares no members of its own and only keeps the snackbar it is given.
 */
class SnackbarCloser(private val snackbar: BaseTransientBottomBar<*>) : q_2
