/*
 * Bundles the app's text styles into one immutable value, with one Compose style per named text
 * role, grouped by the comments into empty state, mobile headings, labels, paragraphs, links and
 * settings. Nearly every role is a TextStyle for a whole text element. The two Span entries are
 * SpanStyle values instead, which apply only to a range inside an AnnotatedString and carry no
 * paragraph settings.
 */
package app.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * Every property is a non-null val with no default, so each construction must pass all of them,
 * and adding a property breaks every existing constructor call until a value is supplied. As a
 * data class it gains equals, hashCode and copy, so a variant can be built by copying and
 * replacing only a few styles.
 */
data class BaseTypography(
    val primaryButtonText: TextStyle,
    val snackbarTitle: TextStyle,
    val headerTitle: TextStyle,
    val snackbarDescription: TextStyle,
    val linkTextButton: TextStyle,
    val checkboxDoNotShowAgain: TextStyle,
    val cardTitle: TextStyle,
    val cardSubTitle: TextStyle,
    val cardDescription: TextStyle,
    val itemTitle: TextStyle,
    val itemDescription: TextStyle,
    val itemDescriptionBold: TextStyle,
    val itemDescriptionSpan: SpanStyle,
    val itemSubTitleSpan: SpanStyle,
    val welcomeSubTitle: TextStyle,
    val welcomeTitle: TextStyle,
    val welcomeDescription: TextStyle,
    val errorFieldMessage: TextStyle,
    val chipLureFeatureText: TextStyle,

    // Empty State
    val emptyState: TextStyle,

    // Heading Mobile
    val headingMobileExtraLarge: TextStyle,
    val headingMobileLarge: TextStyle,
    val headingMobileMedium: TextStyle,
    val headingMobileSmall: TextStyle,

    // Label
    val labelRegularLarge: TextStyle,
    val labelRegularMedium: TextStyle,
    val labelRegularSmall: TextStyle,
    val labelRegularXSmall: TextStyle,
    val labelRegularXXSmall: TextStyle,
    val labelSemiBoldLarge: TextStyle,
    val labelSemiBoldSmall: TextStyle,
    val labelSemiBoldXSmall: TextStyle,
    val labelSemiBoldXXSmall: TextStyle,

    // Paragraph
    val paragraphRegularLarge: TextStyle,
    val paragraphRegularMedium: TextStyle,
    val paragraphRegularSmall: TextStyle,
    val paragraphRegularXSmall: TextStyle,
    val paragraphBoldLarge: TextStyle,
    val paragraphBoldMedium: TextStyle,
    val paragraphBoldSmall: TextStyle,
    val paragraphBoldXSmall: TextStyle,
    val paragraphLinkLarge: TextStyle,
    val paragraphLinkMedium: TextStyle,
    val paragraphLinkSmall: TextStyle,
    val paragraphLinkXSmall: TextStyle,

    // Link
    val largeLink: TextStyle,
    val mediumLink: TextStyle,
    val smallLink: TextStyle,

    val dialogTitle: TextStyle,
    val dialogDescription: TextStyle,
    val dialogExplanationDescription: TextStyle,
    val loadingText: TextStyle,
    val medium14Size20Height: TextStyle,
    val mediumBody: TextStyle,
    val smallBody: TextStyle,
    val mediumTitle: TextStyle,

    // settings
    val settingsGroupTitle: TextStyle,
    val settingsTitle: TextStyle,
    val settingsDescription: TextStyle
)
