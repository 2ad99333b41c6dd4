/*
 * Reads the current colours, typography and shapes through BaseAppTheme, and sets the colours for
 * a subtree from the system dark setting. The AppTheme composable provides only LocalColors, so
 * shapes and typography come from a provider higher up or from their locals' defaults.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer

/** The theme's values as properties: AppTheme.colors, AppTheme.typography, AppTheme.shapes. */
object AppTheme {
    val colors: AppColors
        /**
         * The 0 passed on is only forwarded to the trace call.
         */
        @Composable get() = BaseAppTheme.INSTANCE.getColors(currentComposer, 0)

    val typography: BaseTypography
        @Composable get() = BaseAppTheme.INSTANCE.getTypography(currentComposer, 0)

    val shapes: BaseShapes
        @Composable get() = BaseAppTheme.INSTANCE.getShapes(currentComposer, 0)
}

/** Provides the night colours when the system (or AppCompat's night mode) is dark, else the day ones. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val colors = if (dark) NightColors else DayColors
    // Only four Material slots take palette colours; the rest keep Material's own light or dark
    // defaults.
    val scheme = if (dark) darkColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface, onSurface = colors.onSurface)
    else lightColorScheme(primary = colors.primary, background = colors.background, surface = colors.surface, onSurface = colors.onSurface)
    MaterialTheme(colorScheme = scheme) {
        // Placed inside MaterialTheme, so content sees both the Material scheme and the app
        // palette.
        CompositionLocalProvider(LocalColors provides colors, content = content)
    }
}
