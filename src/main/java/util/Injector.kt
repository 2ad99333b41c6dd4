package util

import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity
import dagger.hilt.internal.GeneratedComponentManager
import otherapps.OtherAppsActivityComponent

/**
 * Injects an activity's members through the Hilt component of its activity.
 */
object Injector {
    fun inject(activity: OtherAppsActivity) {
        ((activity as GeneratedComponentManager<*>).generatedComponent() as OtherAppsActivityComponent)
            .injectOtherApps(activity)
    }
}
