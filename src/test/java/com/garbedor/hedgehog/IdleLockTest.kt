package com.garbedor.hedgehog

import android.app.Activity
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import com.garbedor.hedgehog.presentation.splash.SplashActivity
import di.KeySourceModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 5: the app locks after the idle time and on return from the background, back through the splash. */
// The idle timer reads System.currentTimeMillis(); instrumenting its package lets Robolectric
// answer with the device clock that the looper advances.
@Config(instrumentedPackages = ["app.hilt"])
@RunWith(RobolectricTestRunner::class)
class IdleLockTest {
    private fun nextController(): ActivityController<out Activity> {
        val intent = AppHost.waitFor { shadowOf(AppHost.app).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
    }

    @Test
    fun locksAfterTheIdleTimeAndOnReturnFromTheBackground() {
        val storage = AppHost.app.deviceStorage
        storage.masterPassword = StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide()).encrypt("1234")
        AppHost.installProviders()
        // the list, opened after an unlock; nothing is touched for longer than the idle time (5 min)
        val list = Robolectric.buildActivity(IndexEntryActivity::class.java).setup()
        AppHost.idle(6 * 60_000L)
        val splash = nextController()
        assertTrue(splash.get() is SplashActivity)
        AppHost.idle(2000)
        val lock = nextController()
        assertTrue(lock.get() is AuthActivity)
        assertEquals("IDLE", lock.get().intent.getStringExtra("IDLE"))

        // with lock on background, leaving the app and coming back opens the splash
        storage.logoutOnBackground = true
        listOf(list, splash, lock).forEach { it.pause().stop() }
        AppHost.idle(1000)
        lock.start()
        assertTrue(nextController().get() is SplashActivity)
    }
}
