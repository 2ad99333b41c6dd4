package com.garbedor.hedgehog

import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import di.KeySourceModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its launcher, as Android starts it (job 1). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withoutAPinTheLauncherLeadsToPinSetup() {
        assertTrue(AppHost.launch() is AuthFirstActivity)
    }

    @Test
    fun withAPinStoredTheLauncherLeadsToUnlock() {
        AppHost.app.deviceStorage.masterPassword =
            StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide()).encrypt("1234")
        assertTrue(AppHost.launch() is AuthActivity)
    }
}
