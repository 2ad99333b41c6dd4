/*
 * Passes every event name and bundle unchanged to the FirebaseAnalytics instance obtained from the
 * given context at construction.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase analytics instance for all events.
 */
class FirebaseAnalyticsCore(context: Context) : AnalyticsCore {
    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(
        event: String,
        bundle: Bundle?,
    ) {
        analytics.logEvent(event, bundle)
    }
}
