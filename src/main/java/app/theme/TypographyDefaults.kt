@file:JvmName("TypographyDefaults")

package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.garbedor.hedgehog.R

/*
 * Holds only top-level members, compiled into the class TypographyDefaults.
 */

/**
 * staticCompositionLocalOf does not track individual reads. Providing a different typography
 * therefore recomposes the whole provided subtree, not just the readers, so it fits a value
 * set once near the root. The lambda supplies the value used when no provider has set one.
 */
val LocalTypography: ProvidableCompositionLocal<BaseTypography> = staticCompositionLocalOf { defaultTypography() }

/**
 * Fallback for LocalTypography when no provider is present. It goes through createTypography,
 * so each call constructs all 59 styles.
 */
private fun defaultTypography(): BaseTypography {
    return createTypography()
}

// Text shadows are drawn in a translucent dark grey.
private val shadowColor = Color(ColorsKt.getColor77222222().toULong())

// Shadow offsets are given as x and y, both 2 for the larger shadows and 1 for the smaller.
fun createTypography(): BaseTypography {
    // Each call builds every style anew, so two calls return separate objects with equal
    // values.
    val TextStyle1 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    // Same values as the style above, but a distinct object bound to its own slot, so either
    // can be changed without affecting the other.
    val TextStyle2 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    val TextStyle3 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraLight, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val TextStyle4 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    val TextStyle5 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    val TextStyle6 = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 40.sp)
    val TextStyle7 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 32.sp)
    val TextStyle8 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    val TextStyle9 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 20.sp)
    val TextStyle10 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val TextStyle11 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val TextStyle12 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    val TextStyle13 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    val TextStyle14 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 12.sp)
    val TextStyle15 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    val TextStyle16 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 16.sp)
    val TextStyle17 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 16.sp)
    val TextStyle18 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 12.sp)
    val TextStyle19 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 28.sp)
    val TextStyle20 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val TextStyle21 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val TextStyle22 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val TextStyle23 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 28.sp)
    val TextStyle24 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 24.sp)
    val TextStyle25 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 20.sp)
    val TextStyle26 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 20.sp)
    val TextStyle27 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 28.sp)
    val TextStyle28 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    val TextStyle29 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    val TextStyle30 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    val TextStyle31 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 26.sp)
    val TextStyle32 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    val TextStyle33 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    val TextStyle34 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 24.sp)
    val TextStyle35 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 22.sp)
    val TextStyle36 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    // Uses the larger 2-by-2 shadow with blur 4 like the first two styles, but at 20 sp with a
    // 24 sp line height.
    val TextStyle37 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    val TextStyle38 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 28.sp)
    // The offset is a shift of 1 in both directions. The blur radius is 1.0 here against 4.0 in the 2-by-2
    // shadows above.
    val TextStyle39 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 22.sp)
    val TextStyle40 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 20.sp)
    val TextStyle41 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 22.sp)
    val TextStyle42 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    // This is the only style that takes a generic FontFamily instead of a bundled font
    // resource. It sets both a shadow and a letter spacing. It is declared between TextStyle42
    // and TextStyle43 but is passed as the 16th argument.
    val TextStyle55 = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.SansSerif, letterSpacing = 1.2.sp, shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 35.sp)
    val TextStyle43 = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.ExtraLight, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val TextStyle56 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 22.sp)
    val TextStyle44 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    // Sets a letter spacing with no shadow.
    val TextStyle45 = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W800, fontFamily = FontFamily(Font(R.font.opensans_bold)), letterSpacing = 1.2.sp, lineHeight = 18.sp)
    // SpanStyle has no line height, so line spacing comes from whatever paragraph the span
    // sits in.
    val SpanStyle1 = SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.W800, fontFamily = FontFamily(Font(R.font.opensans_bold)), letterSpacing = 1.5.sp)
    val SpanStyle2 = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)))
    val TextStyle46 = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 8.sp)
    val TextStyle47 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 20.sp)
    val TextStyle48 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val TextStyle49 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val TextStyle50 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_extrabold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 40.sp)
    val TextStyle51 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    val TextStyle52 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    val TextStyle53 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    val TextStyle54 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 14.sp)
    // Identical in value to TextStyle13, just as TextStyle48 and TextStyle49 match TextStyle20
    // and TextStyle21, and TextStyle56 matches TextStyle39. Each stays a separate object in
    // its own slot, so editing one leaves its twin as it is.
    val TextStyle57 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    // BaseTypography takes its 59 styles by position, and this list does not follow the
    // variable numbers, so only the order here decides which style fills which slot. All but
    // two arguments are TextStyle, so swapping two of them still compiles and quietly puts a
    // style in the wrong slot. The two SpanStyle values must stay in the 13th and 14th
    // positions. Every local declared above is passed exactly once.
    return BaseTypography(TextStyle1, TextStyle2, TextStyle37, TextStyle3, TextStyle4, TextStyle5, TextStyle39, TextStyle40, TextStyle41, TextStyle56, TextStyle44, TextStyle45, SpanStyle1, SpanStyle2, TextStyle42, TextStyle55, TextStyle43, TextStyle57, TextStyle46, TextStyle50, TextStyle6, TextStyle7, TextStyle8, TextStyle9, TextStyle10, TextStyle11, TextStyle12, TextStyle13, TextStyle14, TextStyle15, TextStyle16, TextStyle17, TextStyle18, TextStyle19, TextStyle20, TextStyle21, TextStyle22, TextStyle23, TextStyle24, TextStyle25, TextStyle26, TextStyle27, TextStyle28, TextStyle29, TextStyle30, TextStyle31, TextStyle32, TextStyle33, TextStyle34, TextStyle35, TextStyle36, TextStyle38, TextStyle47, TextStyle48, TextStyle49, TextStyle51, TextStyle52, TextStyle53, TextStyle54)
}
