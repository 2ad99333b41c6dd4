/*
 * Suggestion categories, each pairing an emoji display label with a plain title. fromLabel maps a
 * shown label back to its entry.
 */
package com.garbedor.hedgehog.presentation.suggestion

enum class SuggestionType(
    val label: String,
    val title: String,
) {
    GENERIC(
        label = "💡 Generic",
        title = "Generic",
    ),
    BUG_REPORT(
        label = "🐞 Bug Report",
        title = "Bug Report",
    ),
    FEATURE_REQUEST(
        label = "✨ Feature Request",
        title = "Feature Request",
    ),
    UI_UX_FEEDBACK(
        label = "🎨 UI/UX Feedback",
        title = "UI/UX Feedback",
    ),
    PERFORMANCE_ISSUE(
        label = "⚡ Performance Issue",
        title = "Performance Issue",
    ),
    THANKS(
        label = "🙏 Thanks",
        title = "Thanks",
    ),
    OTHER(
        label = "📨 Other",
        title = "Other",
    );

    companion object {
        /**
         * Matches the label exactly, never the title. For example "🐞 Bug Report" gives BUG_REPORT,
         * while "Bug Report" or any unknown text gives GENERIC.
         */
        fun fromLabel(text: String): SuggestionType =
            entries.firstOrNull { it.label == text } ?: GENERIC
    }
}
