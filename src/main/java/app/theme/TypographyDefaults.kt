/*
 * Builds the app's default text styles and exposes them through LocalTypography, a static
 * composition local whose default comes from createTypography by way of defaultTypography.
 * createTypography makes each style as a local value and hands them all by position to
 * BaseTypography. BaseAppTheme.getTypography reaches the local through
 * TypographyDefaults.getLocalTypography, so the JvmName set here and the property name
 * LocalTypography must both stay as they are for that Java call to resolve.
 */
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

val LocalTypography: ProvidableCompositionLocal<BaseTypography> = staticCompositionLocalOf { defaultTypography() }

/**
 * Serves as the default factory of LocalTypography, so it runs only when the local is read where
 * no provider has set a value.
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
    val primaryButtonText = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    // Same values as primaryButtonText, including the 2-by-2 shadow, yet built as its own object
    // in slot 2, so the two can be changed apart.
    val snackbarTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    // ExtraLight over the medium font; 16 sp text in a 20 sp line leaves 4 sp of leading.
    val snackbarDescription = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.ExtraLight, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    // Matches mediumLink in size, weight, font, underline and line height; the two fill slots 5
    // and 47.
    val linkTextButton = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    // 14 sp in an 18 sp line, the same pair as itemDescription but at Normal rather than Light
    // weight.
    val checkboxDoNotShowAgain = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    // The heading scale runs 32, 24, 18 and 16 sp, with the line height adding 8, 8, 6 and 4 sp in
    // turn.
    val headingMobileExtraLarge = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 40.sp)
    val headingMobileLarge = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 32.sp)
    val headingMobileMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    val headingMobileSmall = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 20.sp)
    // Regular labels step down 18, 16, 14, 12, 10 sp; the 14 and 12 sp steps share a 16 sp line.
    val labelRegularLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val labelRegularMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    val labelRegularSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    val labelRegularXSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    val labelRegularXXSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 12.sp)
    // The semi-bold labels have no 16 sp step, so this group has four styles where the regular
    // labels have five.
    val labelSemiBoldLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    val labelSemiBoldSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 16.sp)
    val labelSemiBoldXSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 16.sp)
    val labelSemiBoldXXSmall = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 12.sp)
    // Paragraph lines are looser than label lines of the same size: 18 sp sits in 28 sp here
    // against 24 sp in labelRegularLarge.
    val paragraphRegularLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 28.sp)
    val paragraphRegularMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val paragraphRegularSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    // Keeps the 20 sp line of paragraphRegularSmall, so 12 sp text gets 8 sp of leading.
    val paragraphRegularXSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    // Requests Bold from a family holding only the regular font resource, so the weight drawn
    // depends on Compose's font matching and synthesis rather than on a bold font file.
    val paragraphBoldLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 28.sp)
    val paragraphBoldMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 24.sp)
    val paragraphBoldSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 20.sp)
    val paragraphBoldXSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 20.sp)
    // Paragraph links pair SemiBold with underline and reuse the paragraph line heights of 28, 24,
    // 20 and 20 sp.
    val paragraphLinkLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 28.sp)
    val paragraphLinkMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    val paragraphLinkSmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    val paragraphLinkXSmall = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    // These links use Medium weight, lighter than the SemiBold paragraph links, and largeLink's 26
    // sp line is 2 sp tighter than paragraphLinkLarge's.
    val largeLink = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 26.sp)
    val mediumLink = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 24.sp)
    val smallLink = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), textDecoration = TextDecoration.Underline, lineHeight = 20.sp)
    // Line height equals the 24 sp font size, so a title that wraps gets no extra space between
    // its lines.
    val dialogTitle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 24.sp)
    val dialogDescription = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 22.sp)
    val dialogExplanationDescription = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    // Declared late but passed third, between snackbarTitle and snackbarDescription; it shares
    // their 2-by-2 shadow at a larger 20 sp.
    val headerTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(2.0f, 2.0f), 4.0f), lineHeight = 24.sp)
    // Bold weight is requested of the regular font file here, as in the paragraphBold styles.
    val loadingText = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.opensans_regular)), lineHeight = 28.sp)
    // The offset is a shift of 1 in both directions. The blur radius is 1.0 here against 4.0 in the 2-by-2
    // shadows above.
    val cardTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 22.sp)
    // Two sp smaller than cardTitle with a line two sp shorter, keeping the same small shadow.
    val cardSubTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 20.sp)
    // The only card style without a shadow.
    val cardDescription = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 22.sp)
    // Half the size of welcomeTitle, 14 against 28 sp, with the same small shadow but no letter
    // spacing.
    val welcomeSubTitle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    // This is the only style that takes a generic FontFamily instead of a bundled font
    // resource. It sets both a shadow and a letter spacing. It is declared between welcomeSubTitle
    // and welcomeDescription but is passed as the 16th argument.
    val welcomeTitle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily.SansSerif, letterSpacing = 1.2.sp, shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 35.sp)
    // 17 sp appears in no other style; ExtraLight weight appears elsewhere only in
    // snackbarDescription.
    val welcomeDescription = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.ExtraLight, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val itemTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 22.sp)
    // Same size and line height as checkboxDoNotShowAgain but Light, one sp below
    // itemDescriptionBold's 15 sp.
    val itemDescription = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 18.sp)
    // Sets a letter spacing with no shadow.
    val itemDescriptionBold = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W800, fontFamily = FontFamily(Font(R.font.opensans_bold)), letterSpacing = 1.2.sp, lineHeight = 18.sp)
    // SpanStyle has no line height, so line spacing comes from whatever paragraph the span
    // sits in.
    val itemDescriptionSpan = SpanStyle(fontSize = 15.sp, fontWeight = FontWeight.W800, fontFamily = FontFamily(Font(R.font.opensans_bold)), letterSpacing = 1.5.sp)
    // Unlike itemDescriptionSpan it sets no letter spacing and uses the Light medium font at 14
    // sp.
    val itemSubTitleSpan = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_medium)))
    // The smallest style: 8 sp text in an 8 sp line, so each line is no taller than the font size.
    val chipLureFeatureText = TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 8.sp)
    // The name spells out its values, 14 sp text in a 20 sp line, so a change to either no longer
    // matches the name.
    val medium14Size20Height = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 20.sp)
    val mediumBody = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 24.sp)
    val smallBody = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 20.sp)
    // The only style using the extra-bold font, with 16 sp of leading around 24 sp text; it is
    // passed 20th.
    val emptyState = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_extrabold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 40.sp)
    val mediumTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(R.font.opensans_bold)), lineHeight = 24.sp)
    // Settings titles keep the line height at 18 sp for both 18 and 16 sp text, with the small
    // shadow.
    val settingsGroupTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    val settingsTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = FontFamily(Font(R.font.opensans_bold)), shadow = Shadow(shadowColor, Offset(1.0f, 1.0f), 1.0f), lineHeight = 18.sp)
    // 14 sp text in a 14 sp line, so wrapped descriptions get no extra spacing between lines.
    val settingsDescription = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 14.sp)
    // Identical in value to labelRegularXSmall, just as mediumBody and smallBody match
    // paragraphRegularMedium and paragraphRegularSmall, and itemTitle matches cardTitle. Each
    // stays a separate object in its own slot, so editing one leaves its twin as it is.
    val errorFieldMessage = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(Font(R.font.opensans_medium)), lineHeight = 16.sp)
    // BaseTypography takes its 59 styles by position, so only the order here decides which
    // style fills which slot; each local is named after the slot it fills. All but
    // two arguments are TextStyle, so swapping two of them still compiles and quietly puts a
    // style in the wrong slot. The two SpanStyle values must stay in the 13th and 14th
    // positions. Every local declared above is passed exactly once.
    return BaseTypography(primaryButtonText, snackbarTitle, headerTitle, snackbarDescription, linkTextButton, checkboxDoNotShowAgain, cardTitle, cardSubTitle, cardDescription, itemTitle, itemDescription, itemDescriptionBold, itemDescriptionSpan, itemSubTitleSpan, welcomeSubTitle, welcomeTitle, welcomeDescription, errorFieldMessage, chipLureFeatureText, emptyState, headingMobileExtraLarge, headingMobileLarge, headingMobileMedium, headingMobileSmall, labelRegularLarge, labelRegularMedium, labelRegularSmall, labelRegularXSmall, labelRegularXXSmall, labelSemiBoldLarge, labelSemiBoldSmall, labelSemiBoldXSmall, labelSemiBoldXXSmall, paragraphRegularLarge, paragraphRegularMedium, paragraphRegularSmall, paragraphRegularXSmall, paragraphBoldLarge, paragraphBoldMedium, paragraphBoldSmall, paragraphBoldXSmall, paragraphLinkLarge, paragraphLinkMedium, paragraphLinkSmall, paragraphLinkXSmall, largeLink, mediumLink, smallLink, dialogTitle, dialogDescription, dialogExplanationDescription, loadingText, medium14Size20Height, mediumBody, smallBody, mediumTitle, settingsGroupTitle, settingsTitle, settingsDescription)
}
