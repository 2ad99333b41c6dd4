/*
 * A text button for a top bar that shows its label in one line, in the given colour and the
 * theme's semibold label style.
 */
package presentation.component.button

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** A text action in a top bar. */
@Composable
fun HeaderButton(text: String, color: Color, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // maxLines = 1 stops a long label from making the bar taller.
        Text(text = text, color = color, maxLines = 1, style = AppTheme.typography.labelSemiBoldLarge)
    }
}
