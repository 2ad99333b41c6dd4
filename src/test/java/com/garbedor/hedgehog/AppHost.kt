package com.garbedor.hedgehog

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Does Android's part for the tests: starts the activities the app asks for, runs the main looper
 * and reports the network, as a device would. The app itself (HedgehogApplication from the
 * manifest, its component and screens) runs unchanged.
 */
object AppHost {
    val app: HedgehogApplication get() = RuntimeEnvironment.getApplication() as HedgehogApplication

    /** Starts activity class cls with intent, through create, start and resume. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        installProviders()
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Creates the manifest's content providers, as Android does when the process starts (Robolectric
     * leaves them out): androidx.startup's provider starts ProcessLifecycleOwner.
     */
    fun installProviders() {
        if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        }
    }

    /** Starts the manifest's launcher activity and returns the screen it routes to. */
    fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher)
        return next()
    }

    /** Starts, as the system would, the next activity the app asked for; waits for it up to 10 s. */
    fun next(): Activity {
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Runs the main looper for millis of virtual time. */
    fun idle(millis: Long = 0) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Runs the main looper until value gives non-null (work on other threads included). */
    fun <T : Any> waitFor(timeout: Duration = Duration.ofSeconds(10), value: () -> T?): T {
        val end = System.nanoTime() + timeout.toNanos()
        while (true) {
            idle()
            value()?.let { return it }
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Reports the default network as connected to the callbacks the app registered. */
    fun connectNetwork() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork ?: return
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** The first view under root (root included) that shows text. */
    fun viewWithText(root: View, text: String): View? {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull { it.isShown }
    }
}
