/*
 * Shows a fixed-size loading dialog with three dots bouncing in a staggered wave above a centred
 * message. AnimatedDots drives every dot from one infinite transition. LoadingDialog places the
 * dots inside ShowBasicDialog and picks the message from a resource id, a plain string or a
 * default.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garbedor.hedgehog.R
import app.theme.AppTheme

/**
 * Builds three animated floats from the same keyframes, differing only in start offset, and uses
 * each value as a vertical dp offset, so a negative value lifts a dot.
 */
@Composable
private fun AnimatedDots() {
    val transition = rememberInfiniteTransition()
    // One bounce per second; each dot starts later by its offset.
    val bounce = keyframes<Float> {
        durationMillis = 1000
        // The dot rises 20 dp in the first 250 ms, is back at rest by 500 ms and stays there until
        // 1000 ms, so each cycle starts and ends at 0 and Restart causes no visible jump.
        0f at 0
        -20f at 250
        0f at 500
        0f at 1000
    }
    // Offsets of 0, 250 and 500 ms put the peaks at 250, 500 and 750 ms of the first cycle, which
    // gives a left-to-right wave because list order is also the order of the dots in the row.
    val animations = listOf(0, 250, 500).map {
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = bounce,
                repeatMode = RepeatMode.Restart,
                initialStartOffset = StartOffset(it)
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Reading animation.value here makes the row recompose as the values change, and
        // Alignment.Top keeps each dot's resting position fixed while the offset moves it.
        animations.forEach { animation ->
            Box(
                modifier = Modifier
                    .offset(y = animation.value.dp)
                    .size(15.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.primary)
            )
        }
    }
}


/**
 * textRes wins when both are given. text is used only when textRes is null, and the common loading
 * string is used only when both are null.
 */
@Composable
fun LoadingDialog(
    @StringRes textRes: Int? = null,
    text: String? = null,
) {
    // The dialog size is fixed at 230 by 250 dp, so the dots and the message must share that box
    // whatever the message length.
    ShowBasicDialog(modifier = Modifier.size(230.dp, 250.dp)) {
        Column(
            modifier = Modifier.padding(top = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AnimatedDots()
            Text(
                text = if (textRes != null) stringResource(textRes) else {
                    text ?: stringResource(
                        R.string.common_loading_string
                    )
                },
                modifier = Modifier.padding(start = 28.dp, end = 28.dp, top = 22.dp),
                color = AppTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.loadingText,
            )

        }
    }
}
