/*
 * Drives the PIN screens through Robolectric: the splash saving the version, first-run PIN setup,
 * unlocking with a count of failed tries and a wipe when the count runs out, biometric unlock, and
 * the visit event under a Turkish locale. Digits are pressed on the MyKeyboard found by walking
 * the view tree. A PIN is stored already encrypted by the app's own cipher factories, so the app
 * can decrypt it as if it had set it. The entries table is reached through a DAO built by the
 * app's own database modules.
 */
package com.garbedor.hedgehog

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import com.chaos.view.PinView
import com.garbedor.hedgehog.customviews.MyKeyboard
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import di.AppDaoModule_ProvideFactory
import di.DatabaseModule_ProvideFactory
import di.KeySourceModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import java.util.Locale

/** Jobs 1-4: splash, PIN setup, unlock with failed tries and wipe, biometrics. */
@RunWith(RobolectricTestRunner::class)
class PinJobsTest {
    private val storage get() = AppHost.app.deviceStorage
    /**
     * Built from the same key source factory the app uses, so values encrypted here can be
     * decrypted by the app, and the reverse.
     */
    private val cipher = StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide())

    private fun type(activity: Activity, digits: String) {
        val keyboard = activity.findViewById<View>(android.R.id.content).findKeyboard()!!
        digits.forEach { digit ->
            val keys = ArrayList<View>()
            keyboard.findViewsWithText(keys, digit.toString(), View.FIND_VIEWS_WITH_TEXT)
            // findViewsWithText matches text that contains the digit, ignoring case. single()
            // throws unless exactly one key matches.
            keys.single().performClick()
        }
        AppHost.idle()
    }

    /**
     * A depth-first search that returns the first MyKeyboard below this view, or null if there is
     * none.
     */
    private fun View.findKeyboard(): MyKeyboard? = when (this) {
        is MyKeyboard -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findKeyboard() }
        else -> null
    }

    private fun storePin(pin: String) {
        storage.masterPassword = cipher.encrypt(pin)
    }

    /** The entries table, through a database of the app's own (as the app builds it). */
    private val passwords by lazy { AppDaoModule_ProvideFactory.provide(DatabaseModule_ProvideFactory.provide(AppHost.app)) }

    @Test
    fun splashStoresTheVersionAndFirstRunSetsThePin() {
        val setup = AppHost.launch() as AuthFirstActivity
        assertEquals("1.0", storage.appVersion)
        // Sets up 1234 and then confirms with 5678, a mismatch, so the PIN stays empty and the
        // screen stays on setup.
        type(setup, "12345678")
        // two different PINs: message, both fields cleared, still on setup
        assertEquals(true, AppHost.viewWithText(setup.window.decorView, setup.getString(R.string.dialog_info_pin_mismatch)) != null)
        assertEquals("", setup.findViewById<PinView>(R.id.pin_view).text.toString())
        assertEquals("", storage.masterPassword)
        type(setup, "12341234")
        assertTrue(AppHost.next() is IndexEntryActivity)
        // The stored value is the encrypted form, which differs from the typed PIN but decrypts
        // back to it.
        assertNotEquals("1234", storage.masterPassword)
        assertEquals("1234", cipher.decrypt(storage.masterPassword!!))
    }

    @Test
    fun unlockCountsFailedTriesAndWipesAtZero() {
        storePin("1234")
        val lock = AppHost.launch() as AuthActivity
        val left = lock.findViewById<TextView>(R.id.subtitle_text)
        // A fresh unlock allows 5 tries, and each wrong PIN lowers the count by one.
        assertEquals("5", left.text.toString())
        type(lock, "1111")
        assertEquals("4", left.text.toString())
        type(lock, "1234")
        assertTrue(AppHost.next() is IndexEntryActivity)
        // A correct PIN sets the failed count back to 0.
        assertEquals(0, storage.invalidMasterTimes)

        // with one try left the last-attempt notice shows; the next wrong PIN wipes entries and PIN
        runBlocking { passwords.insertPassword(Passwords().apply { name = "Mail" }) }
        // With a limit of 3 and 1 failure already counted, the next wrong PIN leaves 1 try and
        // shows the notice. The wrong PIN after that uses up the tries, which wipes the PIN and
        // the entries and returns to setup.
        storage.failAttempts = 3
        storage.invalidMasterTimes = 1
        val again = AppHost.start(AuthActivity::class.java)
        type(again, "0000")
        assertEquals("1", again.findViewById<TextView>(R.id.subtitle_text).text.toString())
        assertTrue(again.supportFragmentManager.findFragmentByTag("DialogInfo") != null)
        type(again, "0000")
        assertTrue(AppHost.next() is AuthFirstActivity)
        assertEquals("", storage.masterPassword)
        assertEquals(0, runBlocking { passwords.count() })
    }

    @Test
    fun biometricsUnlockWhenTheDeviceReportsThem() {
        storePin("1234")
        // Makes the device report that it can authenticate, so the lock screen starts a biometric
        // prompt, which the next line then passes.
        Shadow.extract<ShadowBiometricManager>(AppHost.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        AppHost.launch()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(AppHost.next() is IndexEntryActivity)
    }

    @Test
    fun theStartIsLoggedAsAVisitInATurkishLocaleToo() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            AppHost.launch()
        } finally {
            // Restores the locale even if the launch throws, so later tests run with the usual
            // default. The log has already been written by then.
            Locale.setDefault(locale)
        }
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "event_type=visit" in it.msg })
    }
}
