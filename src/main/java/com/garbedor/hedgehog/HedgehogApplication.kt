/*
 * Sets up app-wide services when the process starts: logging, the crash and analytics cores, the
 * stored theme mode, device storage reset and file deletion. It also ties the idle and lock logic
 * to a lifecycle observer. The observer's first callback only marks a lock as pending. Its second
 * callback restarts the shared idle timer from the stored inactivity minutes and, if a lock is
 * still pending and enabled, opens the splash screen in a fresh task. The timer, pending flag,
 * timeout and context live in the companion object, so onCreate must assign wContext before
 * launchSplash runs.
 */
package com.garbedor.hedgehog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkerFactory
import analytics.Analytics
import analytics.CrashlyticsCore
import analytics.FirebaseAnalyticsCore
import app.hilt.BaseApplication
import app.hilt.IdleTimer
import timber.log.Timber.DebugTree
import app.security.FileHandler
import app.settings.DeviceStorage
import app.settings.ThemeMode
import app.settings.ThemeModeConverter
import com.garbedor.hedgehog.presentation.splash.SplashActivity
import com.garbedor.hedgehog.utilities.AppLifecycleObserver
import javax.inject.Inject
import logging.Logger

/**
 * The entry point for the app.
 */
class HedgehogApplication : BaseApplication(), Configuration.Provider {
    /**
     * Provides Worker dependencies through Dependency Injection
     */
    @Inject
    lateinit var workerFactory: WorkerFactory

    /**
     * Used once, at the end of onCreate, where an isInitialized check guards it.
     */
    @Inject
    lateinit var fileHandler: FileHandler

    /**
     * Supplies logoutOnBackground, the inactivity minutes and dayNightMode, which are all read on
     * every lifecycle callback or at startup.
     */
    @Inject
    lateinit var deviceStorage: DeviceStorage

    /**
     * Read by WorkManager on demand, so workerFactory must already be injected when this getter
     * runs.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Only ever sets the flag; restoreIdleState or setLockPending clears it.
     */
    private fun markLockIfEnabled() {
        if (deviceStorage.logoutOnBackground) {
            lockPending = true
        }
    }

    private fun restoreIdleState() {
        // Converts minutes to milliseconds, for example 5 minutes becomes 300000 ms.
        idleTimeoutMillis = (deviceStorage.inactivity * 60_000).toLong()
        idleTimer.start(idleTimeoutMillis)
        // The flag is cleared before launching so that a later callback does not open the splash
        // screen a second time.
        if (lockPending && deviceStorage.logoutOnBackground) {
            lockPending = false
            launchSplash(isIdle = false)
        }
    }

    fun launchSplash(isIdle: Boolean) {
        // Idle launches pass "IDLE" and all other launches pass an empty string, both under the
        // same extra key.
        val loadReason = if (isIdle) IDLE else ""
        wContext.startActivity(Intent(wContext, SplashActivity::class.java).apply {
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the existing activity stack.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_LOAD_REASON, loadReason)
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because launchSplash reads this companion field.
        wContext = applicationContext
        Logger.plant(DebugTree())
        Analytics.addCore(CrashlyticsCore())

        Analytics.addCore(
            FirebaseAnalyticsCore(
                context = this
            )
        )

        // Runs before dayNightMode is read below.
        deviceStorage.reset()

        AppLifecycleObserver(
            { markLockIfEnabled() },
            { restoreIdleState() }
        ).register()

        val mode = ThemeModeConverter.convert(deviceStorage.dayNightMode)
        when (mode) {
            ThemeMode.DAY -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.NIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ThemeMode.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // If injection left this unset, a warning is logged instead of an access exception being
        // thrown.
        if (::fileHandler.isInitialized) {
            fileHandler.deleteFiles()
        } else {
            Logger.tag("HedgehogApplication").w("FileHandler is not Initialized")
        }
    }

    fun setIdleTimeoutMinutes(idleMinutes: Int) {
        // For example, 10 minutes gives 600000 ms.
        idleTimeoutMillis = (idleMinutes * 60_000).toLong()
        idleTimer.setTimeoutMillis(idleTimeoutMillis)
    }

    fun stopIdleTimer() {
        idleTimer.stop()
    }

    /**
     * Counts the user's interaction as activity, so the idle time starts again.
     */
    fun resetIdleTimer() {
        idleTimer.markActivity()
    }

    companion object {
        /**
         * The extra key and the idle reason value are the same string.
         */
        const val EXTRA_LOAD_REASON = "IDLE"
        const val IDLE = "IDLE"

        private val idleTimer = IdleTimer()
        private var lockPending = false

        fun setLockPending(value: Boolean) {
            lockPending = value
        }

        /**
         * Default of 300000 ms, replaced by restoreIdleState or setIdleTimeoutMinutes.
         */
        private var idleTimeoutMillis = 5L * 60 * 1000

        /**
         * Reading this before onCreate assigns it throws.
         */
        lateinit var wContext: Context
    }
}
