/*
 * Shows the text of a string resource that can fade into another one when the id changes.
 */
package presentation.component.text

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Text of a string resource; a new id fades in over fadeMillis. */
@Composable
fun TextRes(
    @StringRes id: Int,
    color: Color,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fadeMillis: Long = 0L,
) {
    // Crossfade is keyed on id alone, so the old text fades out while the new one fades in over
    // fadeMillis. A change of colour or style shows at once, and the default of 0 switches with no
    // fade.
    Crossfade(targetState = id, animationSpec = tween(fadeMillis.toInt()), label = "TextRes") { res ->
        Text(text = stringResource(res), color = color, maxLines = maxLines, overflow = overflow, style = style)
    }
}
