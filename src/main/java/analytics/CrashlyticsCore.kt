/*
 * Turns each logged event into a Crashlytics breadcrumb line, and enables crash collection once
 * when the core is constructed.
 */
package analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crashlytics instance that records all events logged via Analytics as breadcrumbs.
 */
class CrashlyticsCore : AnalyticsCore {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    init {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    override fun logEvent(
        event: String,
        bundle: Bundle?,
    ) {
        // A null or empty bundle logs only the event name, for example "[EVENT] open_app".
        if (bundle == null || bundle.isEmpty()) {
            crashlytics.log("[EVENT] $event")
        } else {
            // Builds breadcrumb message
            val paramsMsg =
                bundle.keySet().fold("") { acc, key ->
                    acc + "$key -> ${bundle.get(key)}; "
                }

            // Each key adds "key -> value; ", so a bundle holding country=US gives "[EVENT]
            // open_app:\ncountry -> US; ".
            crashlytics.log("[EVENT] $event:\n$paramsMsg")
        }
    }

    companion object
}
