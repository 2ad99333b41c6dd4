/*
 * Fans each logged event out to every added core, in the order they were added, passing them all
 * the same bundle.
 */
package analytics

import android.os.Bundle

/**
 * Composite class for all analytics core classes.
 */
class CompositeAnalyticsCore : AnalyticsCore {
    private val cores = mutableListOf<AnalyticsCore>()

    fun addCore(core: AnalyticsCore) = cores.add(core)

    override fun logEvent(
        event: String,
        bundle: Bundle?,
    ) {
        cores.forEach { core -> core.logEvent(event, bundle) }
    }
}
