package ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.theme.AppTheme

/**
 * A view that shows content in the app's theme (day or night colours), for screens and fragments
 * that host Compose.
 */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    ComposeView(context).apply { setContent { AppTheme(content) } }
