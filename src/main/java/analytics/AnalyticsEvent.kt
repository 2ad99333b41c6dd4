/*
 * Describes an analytics event as a name, a category and string parameters, and declares the app's
 * fixed events as shared constants. Every constant here is an ActionEvent, which carries no
 * parameters and is a CLICK event unless a category is passed. Among the constants, only the
 * screen view is VIEW; the review and pro-upgrade events are KEY.
 */
package analytics

/**
 * An event that Analytics logs under name, with its category and params.
 */
interface AnalyticsEvent {
    val category: EventCategory
    val name: String
    val params: Map<String, String>

    companion object {
        // Reached as AnalyticsEvent.SEARCH_BUTTON_CLICK rather than as a top-level value like the
        // others, and like them it is a CLICK event.
        val SEARCH_BUTTON_CLICK: AnalyticsEvent = ActionEvent("search_button_click")
    }
}

enum class EventCategory { VISIT, KEY, CLICK, VIEW }

/**
 * An event without parameters.
 */
internal class ActionEvent(
    override val name: String,
    override val category: EventCategory = EventCategory.CLICK,
) : AnalyticsEvent {
    /**
     * A single empty map, so every ActionEvent reports no parameters whatever its name or
     * category.
     */
    override val params: Map<String, String> = emptyMap()
}

/**
 * ActionEvent is not a data class, so equality is by identity: a new ActionEvent("add_entry") does
 * not equal this constant, and callers should compare against these shared values.
 */
val AddEntryEvent: AnalyticsEvent = ActionEvent("add_entry")
val DisplayEntryEvent: AnalyticsEvent = ActionEvent("display_entry")
val EditEntryEvent: AnalyticsEvent = ActionEvent("edit_entry")
val DeleteEntryEvent: AnalyticsEvent = ActionEvent("delete_entry")
val HelpEvent: AnalyticsEvent = ActionEvent("help")
val ScreenViewEvent: AnalyticsEvent = ActionEvent("screen_view", EventCategory.VIEW)
val ReviewInfoRequested: AnalyticsEvent = ActionEvent("review_info_requested", EventCategory.KEY)
val ReviewInfoLoaded: AnalyticsEvent = ActionEvent("review_info_loaded", EventCategory.KEY)
val ReviewCompleted: AnalyticsEvent = ActionEvent("review_completed", EventCategory.KEY)
val OptionsVersionEvent: AnalyticsEvent = ActionEvent("options_version")
val OptionsFirstEvent: AnalyticsEvent = ActionEvent("options_first")
val OptionsSecondEvent: AnalyticsEvent = ActionEvent("options_second")
val OptionsThirdEvent: AnalyticsEvent = ActionEvent("options_third")
val OptionsFourthEvent: AnalyticsEvent = ActionEvent("options_fourth")
val OptionsFifthEvent: AnalyticsEvent = ActionEvent("options_fifth")
val OptionsSixthEvent: AnalyticsEvent = ActionEvent("options_sixth")
val OptionsSeventhEvent: AnalyticsEvent = ActionEvent("options_seventh")
val RateClickEvent: AnalyticsEvent = ActionEvent("rate_click")
val RateCancelEvent: AnalyticsEvent = ActionEvent("rate_cancel")
val TellAFriendShareEvent: AnalyticsEvent = ActionEvent("tell_a_friend_share")
val TellAFriendCancelEvent: AnalyticsEvent = ActionEvent("tell_a_friend_cancel")
val FirstOtherAppClicked: AnalyticsEvent = ActionEvent("first_other_app")
val SecondOtherAppClicked: AnalyticsEvent = ActionEvent("second_other_app")
val ThirdOtherAppClicked: AnalyticsEvent = ActionEvent("third_other_app")
val ProUpdateEvent: AnalyticsEvent = ActionEvent("pro_update", EventCategory.KEY)
val ProUpdateSixMonthEvent: AnalyticsEvent = ActionEvent("pro_update_six_month", EventCategory.KEY)
