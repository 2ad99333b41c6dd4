/*
 * Shows caller content in a modal dialog, drawn on an elevated Surface whose shape and color come
 * from AppTheme, with the caller's modifier followed by extra bottom padding.
 */
package app.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme

/** UI component handling basic dialogs screens. */
@Composable
fun ShowBasicDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = { },
    content: @Composable () -> Unit,
) {
    // Turning off the platform default width lets the caller's modifier, such as fillMaxWidth,
    // decide how wide the dialog is.
    DialogProperties(
        usePlatformDefaultWidth = false,
    ).let {
        Dialog(onDismissRequest = onDismissRequest, properties = it) {
            Surface(
                modifier = modifier
                    .padding(bottom = 22.dp),
                shape = AppTheme.shapes.dialog,
                color = AppTheme.colors.surface,
                shadowElevation = 3.dp
            ) {
                content()
            }
        }
    }
}
