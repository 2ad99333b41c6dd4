/*
 * Drives the app's store, suggestion and other-apps screens under Robolectric, checking what the
 * user sees and what leaves the app. StoreHost gives each test its helpers. Compose screens are
 * read through the semantics nodes of the activity's window and its popups, so screen must be set
 * first. View screens and dialog fragments are reached by id and tag. unlock() stores an encrypted
 * PIN, types it and returns the list, from which menu() opens an options row. The suggestion form
 * posts to a MockWebServer whose address goes in a system property, and stop() clears both after
 * each test.
 */
package com.garbedor.hedgehog

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.security.KeySource
import com.android.billingclient.api.Purchase
import com.garbedor.hedgehog.presentation.inapp.InAppActivity
import com.garbedor.hedgehog.customviews.MyKeyboard
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity
import com.garbedor.hedgehog.presentation.suggestion.SuggestionActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import di.ClockModule_ProvideFactory
import di.KeySourceModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.util.Base64
import java.util.concurrent.TimeUnit

/** Premium plans (job 25), suggestions (26), other apps (27), rate, tell a friend and feedback (28). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
abstract class StoreHost {
    protected val server = MockWebServer()

    @After
    fun stop() {
        // Cleared so a later test does not read the address of this test's server, which the next
        // line shuts down.
        System.clearProperty("hedgehog.suggestion.url")
        server.shutdown()
    }

    // What the user sees of a Compose screen (its popups included): the semantics nodes, as the
    // accessibility tree shows them.
    protected lateinit var screen: Activity

    /**
     * Reads the private mViews list of WindowManagerGlobal by reflection, which holds the root
     * view of each added window. It keeps the current screen's decor view and Compose popup
     * windows, found by the class name PopupLayout. Dialog windows and other activities' windows
     * are left out, and the lateinit read of screen throws if it was never set.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }.filter { it === screen.window.decorView || it.javaClass.simpleName == "PopupLayout" }

    /**
     * Walks the views depth first. A Compose root gives its nodes from the merged tree, so a
     * button's label text sits on the node that holds its click action; plain views give none.
     */
    protected fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun all() = windows().flatMap(::nodes)

    /**
     * A node without text gives an empty list, so the matching below needs no null checks.
     */
    protected fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /**
     * Matches by substring, so shows("No internet connection") also passes on a longer message.
     * After a 20 ms idle, the block gives null while any text is missing, which is the value
     * waitFor waits past.
     */
    protected fun shows(vararg text: String) =
        AppHost.waitFor { AppHost.idle(20); text.all { t -> all().any { n -> n.texts().any { it.contains(t) } } }.takeIf { it } }

    protected fun tap(text: String) {
        // The first node in window and tree order whose text contains the argument is taken, so a
        // shorter text can hit an earlier node. A match without OnClick gives null to waitFor, as
        // no match would.
        AppHost.waitFor { AppHost.idle(20); all().firstOrNull { n -> n.texts().any { it.contains(text) } }?.config?.getOrNull(SemanticsActions.OnClick) }
            .action!!.invoke()
        AppHost.idle(100)
    }

    protected fun type(text: String) {
        // Takes the first editable field without waiting, so it throws if none is shown yet.
        // SetText replaces the whole content, so typing "   " and then "Hello" leaves only
        // "Hello".
        all().first { it.config.contains(SemanticsProperties.EditableText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.idle(100)
    }

    protected fun View.keyboard(): MyKeyboard? = when (this) {
        is MyKeyboard -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).keyboard() }
        else -> null
    }

    // Through the start: the stored PIN unlocks the list.
    protected fun unlock(): IndexEntryActivity {
        // The PIN is stored encrypted with the cipher built from the app's key source, so it
        // matches the digits typed below.
        AppHost.app.deviceStorage.masterPassword =
            StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide()).encrypt("1234")
        // single() needs exactly one key view showing each digit; a second match or none fails the
        // test.
        val keyboard = AppHost.launch().window.decorView.keyboard()!!
        "1234".forEach { digit ->
            ArrayList<View>().also { keyboard.findViewsWithText(it, digit.toString(), View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        }
        // Any other activity coming next ends the test with a ClassCastException.
        return AppHost.next() as IndexEntryActivity
    }

    // A row of the list's options menu.
    protected fun menu(list: IndexEntryActivity, row: Int) {
        // iconThree opens the options dialog, which is found by its fragment tag; row is the id of
        // a view inside that dialog.
        list.findViewById<View>(R.id.iconThree).performClick()
        AppHost.idle(100)
        dialog(list, "DialogOptionsMenu").findViewById<View>(row).performClick()
        AppHost.idle(100)
    }

    /**
     * Waits until the fragment under the tag is added and has a view; a fragment there that is not
     * a DialogFragment throws ClassCastException.
     */
    protected fun dialog(activity: FragmentActivity, tag: String): View =
        AppHost.waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view }

    /**
     * Takes the next started intent off Robolectric's queue, so each intent is seen once and null
     * means nothing was started since.
     */
    protected fun started() = shadowOf(AppHost.app).nextStartedActivity




    /**
     * Parses a form-urlencoded body: "a=1&b=x+y" gives a to "1" and b to "x y". A pair without '='
     * maps to itself as both key and value, and a repeated name keeps its last value.
     */
    protected fun fields(body: String) = body.split('&').associate {
        it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /**
     * Responses are queued before start and answer requests in that order; the property hands the
     * app the form's address, /formResponse included.
     */
    protected fun formServer(vararg responses: MockResponse) {
        responses.forEach(server::enqueue)
        server.start()
        System.setProperty("hedgehog.suggestion.url", server.url("/formResponse").toString())
    }





}

class StoreTest : StoreHost() {
    @Test
    fun plansShowWithTheirSavingAndATapBuysNothing() {
        val list = unlock()
        menu(list, R.id.fragment_optionsmenu_seventh)
        // The seventh options row opens the plans screen, a Compose screen, so screen is set
        // before shows reads its windows.
        screen = AppHost.next() as InAppActivity
        shows("No internet connection. Connect and try again.")
        AppHost.connectNetwork()
        tap("Try again")
        // Save 16.6% matches 1 − 14.99 / (2 × 8.99) ≈ 0.1663, shown to one decimal.
        shows("\$14.99", "\$8.99", "Save 16.6%")
        // Tapping a price and the Six months plan stores neither premium nor purchase details, and
        // the prices stay shown.
        tap("\$14.99")
        tap("Six months")
        shows("\$14.99", "\$8.99")
        assertFalse(AppHost.app.deviceStorage.isPremium)
        // orEmpty lets both null and an empty string pass.
        assertEquals("", AppHost.app.deviceStorage.productInfo.orEmpty())
        (screen as InAppActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun storedPremiumShowsThePurchaseAndTheFailureViewCloses() {
        // Its animation runs forever: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        // With premium on, the screen shows the stored purchase's order id, product id and token
        // from this JSON.
        AppHost.app.deviceStorage.isPremium = true
        AppHost.app.deviceStorage.productInfo = """{"orderId":"GPA.1234-5678","packageName":"com.garbedor.hedgehog",
            "productId":"pro_update_sub","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1",
            "quantity":1,"autoRenewing":true,"acknowledged":true}"""
        screen = AppHost.start(InAppActivity::class.java)
        shows("Premium unlocked", "GPA.1234-5678", "pro_update_sub", "token-1")

        // With premium off, the screen started again shows its failure view, whose Close button
        // finishes it.
        AppHost.app.deviceStorage.isPremium = false
        screen = AppHost.start(InAppActivity::class.java)
        tap("Close")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun onlyAPurchaseSignedWithTheLicenseKeyCounts() {
        // One purchase JSON is checked against signatures from two fresh 2048-bit RSA pairs; each
        // signature is SHA1withRSA over the JSON bytes, Base64 encoded.
        val json = """{"orderId":"GPA.1","productId":"pro_update_sub","purchaseState":0,"purchaseToken":"t"}"""
        fun keys() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        fun sign(key: PrivateKey) = Base64.getEncoder().encodeToString(
            Signature.getInstance("SHA1withRSA").run { initSign(key); update(json.toByteArray()); sign() })
        val license = keys()
        val other = keys()
        // This KeySource's basiExidaTessera gives the license pair's public key in its X.509
        // encoding, Base64 encoded, as the key verifyPurchase checks against.
        val licensed = ClockModule_ProvideFactory.provide(object : KeySource {
            override fun decodedNativeKey() = ""
            override fun loginToken() = ""
            override fun basiExidaTessera() = Base64.getEncoder().encodeToString(license.public.encoded)
        })
        // Only the license key's signature over the exact JSON passes. Another key, an empty
        // signature and a changed order id all fail.
        assertTrue(licensed.verifyPurchase(Purchase(json, sign(license.private))))
        assertFalse(licensed.verifyPurchase(Purchase(json, sign(other.private))))
        assertFalse(licensed.verifyPurchase(Purchase(json, "")))
        assertFalse(licensed.verifyPurchase(Purchase(json.replace("GPA.1", "GPA.2"), sign(license.private))))
        // The app's own license key: a purchase signed by any other key does not count.
        val app = ClockModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide())
        assertFalse(app.verifyPurchase(Purchase(json, sign(other.private))))
    }

    @Test
    fun emptyOfflineOrRejectedSuggestionsKeepTheScreen() {
        // The single queued answer is a 500; requestCount shows which sends reach the server.
        formServer(MockResponse().setResponseCode(500))
        screen = AppHost.start(SuggestionActivity::class.java)
        type("Hello")
        // No network is connected yet, so the send stops with the offline message and posts
        // nothing.
        tap("Send")
        shows("No internet connection")
        AppHost.connectNetwork()
        // A message of spaces only is refused as empty before any request is made.
        type("   ")
        tap("Send")
        shows("Please write a message first.")
        assertEquals(0, server.requestCount)
        type("Hello")
        tap("Send")
        // The one request gets the 500, so the failure message shows and the screen stays open.
        shows("Your message could not be sent. Please try again.")
        assertEquals(1, server.requestCount)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun otherAppsTilesOpenTheirInfo() {
        val list = unlock()
        menu(list, R.id.fragment_optionsmenu_sixth)
        val others = AppHost.next() as OtherAppsActivity
        // Each row opens an info dialog whose description starts with that app's name.
        listOf(R.id.first_row to "Muscle Notes", R.id.second_row to "SB Wallet", R.id.third_row to "MedLog").forEach { (row, name) ->
            others.findViewById<View>(row).performClick()
            val info = dialog(others, "DialogInfo")
            assertTrue(info.findViewById<TextView>(R.id.description).text.startsWith(name))
            (others.supportFragmentManager.findFragmentByTag("DialogInfo") as DialogFragment).dismiss()
            AppHost.idle(100)
        }
        others.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(others.isFinishing)
    }

    @Test
    fun rateSharesAndFeedbackLeadOut() {
        val list = unlock()
        // The rate dialog's save button starts a view intent for the market URI.
        menu(list, R.id.fragment_optionsmenu_first)
        dialog(list, "DialogRateApp").findViewById<View>(R.id.save_button).performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=com.garbedor.hedgehog", it.dataString)
        }

        // The fifth row shares the app through a chooser that wraps a send intent carrying the
        // share text.
        menu(list, R.id.fragment_optionsmenu_fifth)
        dialog(list, "DialogTellAFriend").findViewById<View>(R.id.save_button).performClick()
        started().let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val share = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals(list.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT))
        }

        menu(list, R.id.fragment_optionsmenu_version)
        // The version dialog's text holds the version and one clickable span covering exactly the
        // feedback address.
        val text = dialog(list, "DialogInfo").findViewById<TextView>(R.id.description).text as Spanned
        assertTrue(text.toString(), text.contains("version 1.0"))
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        val address = list.getString(R.string.dialogs_feedback_email)
        assertEquals(address, text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        // A mail activity for ACTION_SEND with type message/rfc822 is registered so the span's
        // click resolves; the started chooser wraps a send intent addressed only to the feedback
        // address.
        shadowOf(list.packageManager).apply {
            val mail = ComponentName("mail.app", "mail.app.Compose")
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataType("message/rfc822") })
        }
        link.onClick(dialog(list, "DialogInfo"))
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(address, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun withoutAStoreAppTheStorePageOpensInTheBrowserOrAMessageSaysSo() {
        val list = unlock()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves.
        shadowOf(AppHost.app).checkActivities(true)
        // Only an https browser is registered, so the market URI has no handler and the button
        // opens the https store page instead.
        val browser = ComponentName("web.browser", "web.browser.Main")
        shadowOf(list.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        menu(list, R.id.fragment_optionsmenu_first)
        dialog(list, "DialogRateApp").findViewById<View>(R.id.save_button).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.garbedor.hedgehog", started().dataString)
        // With the browser gone, neither intent resolves: nothing is started and a toast shows the
        // store message.
        shadowOf(list.packageManager).removeActivity(browser)
        AppHost.idle(100)
        menu(list, R.id.fragment_optionsmenu_first)
        dialog(list, "DialogRateApp").findViewById<View>(R.id.save_button).performClick()
        assertNull(started())
        assertEquals(list.getString(R.string.google_play_snackbar_message), ShadowToast.getTextOfLatestToast())
    }
}

/** Job 26: a suggestion posted with its type and message. */
class SuggestionTest : StoreHost() {
    @Test
    fun aSuggestionIsPostedWithItsTypeAndMessage() {
        // A default MockResponse answers 200, so the post succeeds.
        formServer(MockResponse())
        val list = unlock()
        AppHost.connectNetwork()
        menu(list, R.id.fragment_optionsmenu_fourth)
        screen = AppHost.next() as SuggestionActivity
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        tap("Generic")
        tap("Bug Report")
        // The text ends in a surrogate pair, one character outside the Basic Multilingual Plane;
        // the posted message keeps the text up to and including the space and drops that
        // character.
        type("The list forgets its sort order \uD83D\uDC1E")
        tap("Send")
        // takeRequest gives null after 10 seconds without a post, which !! turns into a failure.
        val sent = fields(server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8())
        // The type field ends with the type's constant name after a colon; the part before it is
        // not checked.
        assertTrue(sent.toString(), sent["entry.1286874137"]!!.endsWith(": BUG_REPORT"))
        assertEquals("The list forgets its sort order ", sent["entry.167972146"])
        AppHost.waitFor { screen.isFinishing.takeIf { it } }
        assertEquals("Thank you, your message was sent.", ShadowToast.getTextOfLatestToast())
    }
}

