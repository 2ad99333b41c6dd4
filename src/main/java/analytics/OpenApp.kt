/*
 * Visit event for the app opening, reporting the locale's country code as its only parameter.
 */
package analytics

import java.util.Locale

data class OpenApp(
    val locale: Locale,
) : AnalyticsEvent {
    override val category: EventCategory = EventCategory.VISIT

    override val name: String = "open_app"

    override val params: Map<String, String> =
        mapOf(
            "country" to locale.country,
        )
}
