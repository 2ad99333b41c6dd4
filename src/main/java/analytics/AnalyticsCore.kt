package analytics

import android.os.Bundle

/**
 * A destination for analytics events.
 */
interface AnalyticsCore {
    fun logEvent(
        event: String,
        bundle: Bundle?,
    )
}
