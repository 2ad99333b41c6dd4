@file:Suppress("ClassName")

package splash

import app.settings.DeviceStorage
import com.garbedor.hedgehog.presentation.splash.SplashActivity

/*
 * Hilt's pieces for SplashActivity, written by hand in place of the generated ones.
 */

interface SplashActivityComponent {
    fun injectSplash(activity: SplashActivity)
}

object SplashActivity_MembersInjector {
    @JvmStatic
    fun injectDeviceStorage(instance: SplashActivity, deviceStorage: DeviceStorage) {
        instance.deviceStorage = deviceStorage
    }
}
