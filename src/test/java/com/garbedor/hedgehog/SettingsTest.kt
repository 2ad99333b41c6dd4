package com.garbedor.hedgehog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.theme.NightColors
import com.garbedor.hedgehog.customviews.MyKeyboard
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.presentation.add.AddActivity
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import com.garbedor.hedgehog.presentation.settings.SettingsActivity
import com.garbedor.hedgehog.presentation.splash.SplashActivity
import common.DateUtils
import di.AppDaoModule_ProvideFactory
import di.DatabaseModule_ProvideFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.ZoneId

/**
 * The settings screen as a user reaches it: PIN setup, the list's options menu, Settings (jobs
 * 18-20). Its rows are Compose: they are found by the text they show and pressed through their
 * semantics actions (click, switch, slider), as compose-ui-test would, which is not on the class path.
 * The idle timer (app.hilt.IdleTimer) reads System.currentTimeMillis: its package is instrumented
 * so that the device's clock is Robolectric's virtual clock there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.hilt"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    private val roots = mutableListOf<ViewRootForTest>()
    private lateinit var index: Activity
    private val storage get() = AppHost.app.deviceStorage

    @Before
    fun watchComposeWindows() {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    /** Android's part when the process ends: no screen is left for the next test's night mode to recreate. */
    @After
    fun closeTheApp() {
        ViewRootForTest.onViewCreatedCallback = null
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach(::destroy)
        AppHost.idle(100)
    }

    private fun destroy(activity: Activity) {
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause().stop().destroy()
    }

    /** Android's part: a finished activity is destroyed (Robolectric leaves it resumed). */
    private fun destroyFinished() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .filter { it.isFinishing }.forEach(::destroy)

    /** Every node the shown Compose windows hold, in their order, merged as a user sees them. */
    private fun nodes(): List<SemanticsNode> {
        AppHost.idle(100)
        destroyFinished()
        val found = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { found += node; node.children.forEach(::walk) }
        roots.filter { it.view.isAttachedToWindow }.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return found
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shown() = nodes().flatMap { it.texts() }

    /** The action of the first node, from the one that shows text onward, that has it. */
    private fun <T : Function<Boolean>> action(text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        val all = nodes()
        val at = all.indexOfFirst { text in it.texts() }
        check(at >= 0) { "'$text' not shown: ${all.map { it.texts() }}" }
        return all.drop(at).first { it.config.getOrNull(key) != null }.config[key].action!!
    }

    private fun click(text: String) {
        action(text, SemanticsActions.OnClick)()
        AppHost.idle(100)
    }

    private fun slide(title: String, value: Float) {
        action(title, SemanticsActions.SetProgress)(value)
        AppHost.idle(100)
    }

    /** The settings screen that shows now (AppCompat recreates it when the night mode changes). */
    private fun settings() = roots.map { it.view.context }.filterIsInstance<SettingsActivity>().last()

    /** Presses digits on the screen's keyboard (MyKeyboard's keys carry the digit as text). */
    private fun type(screen: Activity, digits: String) {
        fun keyboard(view: View): MyKeyboard? = view as? MyKeyboard
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { keyboard(group.getChildAt(it)) } }
        val keys = keyboard(screen.window.decorView)!!
        digits.forEach { digit -> (0 until keys.childCount).map { keys.getChildAt(it) as Button }.first { it.text == "$digit" }.performClick() }
        AppHost.idle(100)
    }

    /** Launch; set the PIN 1234 (typed twice) or unlock with it; then the list's options menu, Settings. */
    private fun openSettings(): Activity {
        shadowOf(AppHost.app).clearNextStartedActivities()
        val first = AppHost.launch()
        type(first, if (first is AuthFirstActivity) "12341234" else "1234")
        index = AppHost.next()
        index.findViewById<View>(R.id.iconThree).performClick()
        AppHost.idle(100)
        val menu = (index as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogOptionsMenu")!!
        menu.requireView().findViewById<View>(R.id.fragment_optionsmenu_third).performClick()
        return AppHost.next()
    }

    /** The process restarts: Android starts the application again, then the launcher. */
    private fun restart() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        AppHost.app.onCreate()
        shadowOf(AppHost.app).clearNextStartedActivities()
    }

    @Test
    fun themeDateFormatAndIdleTimeAreAppliedAndKeptAfterARestart() {
        // The device's part: the app's process comes to the foreground (ProcessLifecycleOwner).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        openSettings()

        click("Theme"); click("Night mode"); click("OK")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val screen = settings().window.decorView
        assertTrue(screen.resources.configuration.isNightModeActive)
        val drawn = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        assertEquals(NightColors.background.toArgb(), drawn.getPixel(2, screen.height / 2))

        click("Date format"); click("YYYY-MM-DD"); click("Select")
        assertTrue("Current: YYYY-MM-DD" in shown())
        val time = DateUtils.fromMillis(1_798_675_200_000, ZoneId.of("UTC"))
        assertEquals("2026-12-31", DateUtils.format(time, storage.dateFormat, ZoneId.of("UTC")))

        click("Idle timeout"); click("2 minutes"); click("Apply")
        assertTrue("Lock after 2 minutes without use" in shown())
        // The running timer locks after 2 minutes (it looks every 20 s), not after the 5 it had.
        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.idle(150_000)
        val lock = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, lock.component!!.className)
        assertEquals("IDLE", lock.getStringExtra(HedgehogApplication.EXTRA_LOAD_REASON))

        restart()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        openSettings()
        assertTrue(shown().containsAll(listOf("Current: YYYY-MM-DD", "Lock after 2 minutes without use")))
    }

    @Test
    fun togglesAndRulesAreStoredWhereThePinAndGeneratorReadThem() {
        openSettings()
        click("Biometric unlock")
        click("Lock on background")
        slide("Failed attempts limit", 7f)
        slide("Length", 16f)
        click("Symbols")
        assertFalse(storage.biometricCheck)
        assertTrue(storage.logoutOnBackground)
        assertEquals(16, storage.entryPassLen)
        assertFalse(storage.entryPassSym)

        // Add generates 16 characters without symbols.
        click("Back")
        assertTrue(settings().isFinishing)
        index.findViewById<View>(R.id.panel).performClick()
        val add = AppHost.next() as AddActivity
        add.findViewById<View>(R.id.iconOne).performClick()
        val generated = add.findViewById<EditText>(R.id.inputSix).text.toString()
        assertEquals(16, generated.length)
        assertTrue(generated, generated.all { it.isLetterOrDigit() })

        // Unlock after a restart: 7 tries, and no biometric prompt is asked for.
        restart()
        val auth = AppHost.launch() as AuthActivity
        assertEquals("7", auth.findViewById<TextView>(R.id.subtitle_text).text.toString())
        assertEquals(0, storage.invalidMasterTimes)
    }

    @Test
    fun logoutWipesAndLeadsToPinSetupAboutShowsTheVersionPrivacyOpensItsAddress() {
        openSettings()
        val entries = AppDaoModule_ProvideFactory.provide(DatabaseModule_ProvideFactory.provide(AppHost.app))
        runBlocking { entries.insertPassword(Passwords().apply { name = "Mail" }) }

        click("About the app")
        assertTrue(shown().any { "version 1.0." in it })
        click("OK")

        click("Privacy policy")
        val link = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://privacy.example/privacy-policy-hedgehog/", link.dataString)
        // Without a browser the screen says so instead of failing.
        shadowOf(AppHost.app).checkActivities(true)
        click("Privacy policy")
        assertEquals(AppHost.app.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast())

        click("Log out"); click("Accept")
        assertTrue(settings().isFinishing)
        assertTrue(AppHost.next() is AuthFirstActivity)
        AppHost.waitFor { runBlocking { entries.count() }.takeIf { it == 0 } }
        assertEquals("", storage.masterPassword)
    }
}
