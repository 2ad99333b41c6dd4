/*
 * Key event recording which type was chosen, exposing the given string under the type_selected
 * parameter.
 */
package analytics

internal data class TypeSelection(
    private val typeSelection: String,
) : AnalyticsEvent {
    override val category: EventCategory = EventCategory.KEY

    override val name: String = "type_selection"

    override val params: Map<String, String> =
        mapOf(
            "type_selected" to typeSelection,
        )
}
