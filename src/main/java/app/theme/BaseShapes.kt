package app.theme

import androidx.compose.ui.graphics.Shape

/** The app's corner shapes, from the smallest radius to the largest. */
data class BaseShapes(
    val extraSmall: Shape,
    val small: Shape,
    val card: Shape,
    val cardTop: Shape,
    val dialog: Shape,
    val large: Shape,
    val extraLarge: Shape,
)
