/*
 * Defines the colour set as a data class of nineteen named colours, two fixed instances for day
 * and night, and the composition local that carries the active set down the tree. AppTheme picks
 * an instance and provides it, and composables read it back through that local.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours; AppTheme provides the day or the night set. */
data class AppColors(
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val onAccent: Color,
    val background: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val card: Color,
    val highlightedCard: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val snackbarContent: Color,
    val snackbarAction: Color,
    val snackbarGreen: Color,
    val snackbarRed: Color,
    val snackbarGray: Color,
)

/**
 * Light palette; it is also the value LocalColors falls back to.
 */
val DayColors = AppColors(
    primary = Color(0xFF1565C0),
    secondary = Color(0xFF546E7A),
    accent = Color(0xFFEF6C00),
    onAccent = Color(0xFFFFFFFF),
    background = Color(0xFFF3F4F6),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF1C1C1E),
    surfaceVariant = Color(0xFFDDE1E6),
    onSurfaceVariant = Color(0xFF42474E),
    outline = Color(0xFF8A9099),
    card = Color(0xFFFFFFFF),
    highlightedCard = Color(0xFFE3F2FD),
    textPrimary = Color(0xFF1C1C1E),
    textSecondary = Color(0xFF5F6368),
    snackbarContent = Color(0xFFFFFFFF),
    snackbarAction = Color(0xFFFFFFFF),
    snackbarGreen = Color(0xFF2E7D32),
    snackbarRed = Color(0xFFC62828),
    snackbarGray = Color(0xFF455A64),
)

/**
 * Dark palette; outline, snackbarContent and snackbarAction hold the same values as in DayColors,
 * so those look alike in either mode.
 */
val NightColors = AppColors(
    primary = Color(0xFF90CAF9),
    secondary = Color(0xFFB0BEC5),
    accent = Color(0xFFFFB74D),
    onAccent = Color(0xFF1C1C1E),
    background = Color(0xFF121417),
    surface = Color(0xFF1E2126),
    onSurface = Color(0xFFECEDEF),
    surfaceVariant = Color(0xFF3A3F47),
    onSurfaceVariant = Color(0xFFC2C7CF),
    outline = Color(0xFF8A9099),
    card = Color(0xFF252930),
    highlightedCard = Color(0xFF1A3A5C),
    textPrimary = Color(0xFFECEDEF),
    textSecondary = Color(0xFFA8AEB6),
    snackbarContent = Color(0xFFFFFFFF),
    snackbarAction = Color(0xFFFFFFFF),
    snackbarGreen = Color(0xFF1B5E20),
    snackbarRed = Color(0xFFB71C1C),
    snackbarGray = Color(0xFF37474F),
)

/**
 * When no provider sits above a reader, as outside AppTheme, the lambda supplies DayColors.
 * Because the local is static, supplying a new set recomposes the whole provided subtree.
 */
val LocalColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { DayColors }
