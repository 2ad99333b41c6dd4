package otherapps

import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity

/**
 * Hilt's injector for OtherAppsActivity, written by hand in place of the generated one.
 */
interface OtherAppsActivityComponent {
    fun injectOtherApps(activity: OtherAppsActivity)
}
