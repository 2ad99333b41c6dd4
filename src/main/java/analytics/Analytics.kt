package analytics

import android.os.Bundle
import extensions.putParams
import java.util.Locale

/**
 * Analytics instance for the app.
 *
 * Forwards every event to the analytics cores added to it.
 */
object Analytics : AnalyticsCore {
    /**
     * Starts empty, so events logged before any addCore call reach no core.
     */
    private val coreHub = CompositeAnalyticsCore()

    override fun logEvent(
        event: String,
        bundle: Bundle?,
    ) {
        coreHub.logEvent(event, bundle)
    }

    /**
     * Allows adding another analytics core.
     */
    fun addCore(core: AnalyticsCore) = coreHub.addCore(core)

    fun logAnalyticsEvent(
        event: AnalyticsEvent,
        screenName: String?,
    ) {
        val bundle = Bundle()
        // The category is lowercased in the root locale, so VISIT becomes visit on every device.
        bundle.putString("event_type", event.category.toString().lowercase(Locale.ROOT))

        bundle.putParams(event.params)

        // screen_name is added only when non-null, after the event params.
        screenName?.let {
            bundle.putParams(mapOf(Pair("screen_name", screenName)))
        }

        logEvent(event.name, bundle)
    }
}
