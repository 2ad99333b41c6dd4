/*
 * Draws an outlined dialog or snackbar button whose border and label share one colour, defaulting
 * to the theme's primary colour, with a small corner shape and a single-line label.
 */
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** A button of a dialog or a snackbar: its label and outline drawn in one colour. */
@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppTheme.colors.primary,
    onClick: () -> Unit,
) {
    // color feeds both the 1 dp border and contentColor, so one argument recolours both.
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        shape = AppTheme.shapes.small,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
    ) {
        // A long label is cut with an ellipsis instead of wrapping, keeping the button one line
        // high.
        Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.labelSemiBoldSmall)
    }
}
