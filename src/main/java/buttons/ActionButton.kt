/*
 * Defines a full-width filled button in the accent colour with a 24 dp icon, a 10 dp gap and a
 * single-line label, plus an enum that picks its height. The icon and label are resource ids
 * resolved during composition.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Height of an ActionButton. */
enum class ButtonSize(val height: Dp) {
    Medium(48.dp),
    Mega(64.dp),
}

/** A full-width button with an icon before its label. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    size: ButtonSize = ButtonSize.Medium,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so a width or height it sets bounds
    // fillMaxWidth and size.height; with none, the button spans its parent and is 48 or 64 dp
    // high.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(size.height),
        shape = AppTheme.shapes.dialog,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = AppTheme.colors.onAccent),
    ) {
        // contentDescription is null, so accessibility services skip the icon and the label alone
        // names the button.
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(10.dp))
        // maxLines is 1 with the default overflow, so a long label is clipped, not ellipsized as
        // in DialogButton.
        Text(text = stringResource(text), maxLines = 1, style = AppTheme.typography.labelSemiBoldLarge)
    }
}
