/*
 * Provides the default corner shapes through LocalShapes, which BaseAppTheme.getShapes reads as
 * ShapesKt.getLocalShapes, so renaming this file breaks that call; radii run 3, 7, 10, 14, 16, 20
 * dp.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

val LocalShapes: ProvidableCompositionLocal<BaseShapes> = staticCompositionLocalOf { defaultShapes() }

private fun defaultShapes(): BaseShapes {
    return createDefaultShapes()
}

fun createDefaultShapes(): BaseShapes {
    val size = 10f
    return BaseShapes(RoundedCornerShape(3.dp), RoundedCornerShape(7.dp), RoundedCornerShape(size.dp), RoundedCornerShape(topStart = size.dp, topEnd = size.dp), RoundedCornerShape(14.dp), RoundedCornerShape(16.dp), RoundedCornerShape(20.dp))
}
