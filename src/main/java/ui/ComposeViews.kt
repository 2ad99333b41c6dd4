package ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * A view that shows content, for screens and fragments that host Compose.
 */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    ComposeView(context).apply { setContent(content) }
