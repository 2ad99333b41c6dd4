/*
 * Drives the entry list and the screens it opens through Robolectric, starting the way a user
 * does: each test launches through AppHost, sets the PIN 1234 on the keyboard, adds entries
 * through the app's own repository, and then starts the list activity that the launch queued.
 * Helpers find views by the text they show and click the nearest clickable ancestor, read the
 * laid-out RecyclerView rows, wait with AppHost.waitFor until the list matches, and reach dialogs
 * by their fragment tags. The Compose help pages are read and pressed through their semantics
 * tree. Any helper fails its test by throwing when what it looks for is missing.
 */
package com.garbedor.hedgehog

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.domain.models.LoadingDomainModel
import com.garbedor.hedgehog.domain.repositories.PasswordRepository
import com.garbedor.hedgehog.presentation.add.AddActivity
import com.garbedor.hedgehog.presentation.auth.AuthActivity
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import com.garbedor.hedgehog.presentation.inapp.InAppActivity
import com.garbedor.hedgehog.presentation.other_apps.OtherAppsActivity
import com.garbedor.hedgehog.presentation.settings.SettingsActivity
import com.garbedor.hedgehog.presentation.signin.SignInHostActivity
import com.garbedor.hedgehog.presentation.suggestion.SuggestionActivity
import com.garbedor.hedgehog.presentation.welcome.WelcomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import javax.inject.Provider

/** The entry list and what it leads to (jobs 6-8, 13-17), reached as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class IndexTest {
    /**
     * A getter, so each use reads AppHost.app at that moment instead of keeping a value from when
     * the test object was built.
     */
    private val app get() = AppHost.app

    /** The domain repository from the app's own component. */
    private val repository: PasswordRepository
        get() {
            val component = app.generatedComponent()
            // Reads the generated component's private passwordRepository field through reflection.
            // It must hold a javax.inject Provider, and get() on it returns the repository the app
            // itself uses, so entries added here land where the list reads them. If the field is
            // renamed, getDeclaredField throws NoSuchFieldException.
            val field = component.javaClass.getDeclaredField("passwordRepository").apply { isAccessible = true }
            return (field.get(component) as Provider<*>).get() as PasswordRepository
        }

    /**
     * Builds an unsaved entry. The icon test shows which drawable each type code gets: type 1 is
     * drawn as ic_squarekey, type 3 as ic_web and type 2 as ic_mail.
     */
    private fun entry(name: String, type: Int, favorite: Boolean = false) =
        Passwords().apply { this.name = name; this.type = type; this.favorite = favorite }

    /** Bank (Email, favourite), Alarm (Website), Mail (Generic), put in in that order. */
    private val three = arrayOf(entry("Bank", 2, favorite = true), entry("Alarm", 3), entry("Mail", 1))

    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // the next line keeps only views that are shown and whose text equals the string exactly.
        // first throws if no such view exists.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // As a touch does: the view shown with that text, or the nearest clickable parent, takes it.
        var view = found.first { it.isShown && (it as TextView).text.toString() == text }
        // Climbs the parents until one is clickable, which is the view a real touch on that text
        // would reach.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // Runs the work the click posted, such as a started activity, a dialog or a state change,
        // before the caller checks the result.
        AppHost.idle()
    }

    /**
     * Taps the keys one at a time, and each tap idles, so every key press is handled before the
     * next one.
     */
    private fun typePin(screen: Activity) = "1234".forEach { tap(screen.window.decorView, it.toString()) }

    /** Launches, sets the PIN (typed twice), puts the entries in, and starts the list it opens. */
    private fun openList(vararg entries: Passwords, start: (Intent) -> IndexEntryActivity = { AppHost.next() as IndexEntryActivity }): IndexEntryActivity {
        val pinSetup = AppHost.launch()
        // With no stored PIN the launch opens setup, where the four digits must be typed twice and
        // both entries must match.
        repeat(2) { typePin(pinSetup) }
        // Waits until setup has queued the next activity. peek leaves the intent in the queue, so
        // start can still take it.
        AppHost.waitFor { shadowOf(app).peekNextStartedActivity() }
        // The entries go in after the PIN is set but before the list starts, so the list's first
        // load already sees them. runBlocking is needed because addPassword is a suspend function.
        runBlocking { entries.forEach { repository.addPassword(it) } }
        // start receives the queued intent. The default ignores it and takes the activity from
        // AppHost.next().
        return start(shadowOf(app).peekNextStartedActivity())
    }

    private fun IndexEntryActivity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.recyclerList)
        // Only the children the RecyclerView has laid out, in screen order, are returned, not
        // every item the adapter holds.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row with no R.id.name view, such as the loading row, gives the string "null", because
     * toString() on a null CharSequence returns "null".
     */
    private fun IndexEntryActivity.names() = rows().map { it.findViewById<TextView>(R.id.name)?.text.toString() }

    /** Waits until the list shows names (in order); fails with what it shows. */
    private fun IndexEntryActivity.assertShows(vararg names: String) {
        // waitFor returns as soon as the block gives a non-null value, and takeIf gives null until
        // the names match. runCatching swallows the timeout after 5 s, so the assertEquals below
        // fails and reports what is actually shown.
        runCatching { AppHost.waitFor(java.time.Duration.ofSeconds(5)) { names().takeIf { it == names.toList() } } }
        assertEquals(names.toList(), names())
    }

    private fun IndexEntryActivity.row(name: String) = rows().first { it.findViewById<TextView>(R.id.name)?.text == name }

    private fun IndexEntryActivity.dialog(tag: String): View {
        // Idles first so that the dialog fragment's transaction commits. The cast throws if no
        // fragment carries that tag, so calling this also checks that the dialog opened.
        AppHost.idle()
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    /**
     * nextStartedActivity takes the intent out of the queue. Only the class name is read, because
     * these screens are never built here.
     */
    private fun startedClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun listShowsLoadingRowsThenEachEntryWithItsTypeIconAndFavourite() {
        val seen = ArrayList<Any?>()
        val list = openList(*three) { intent ->
            val controller = Robolectric.buildActivity(IndexEntryActivity::class.java, intent).create()
            val adapter = controller.get().findViewById<RecyclerView>(R.id.recyclerList).adapter!!
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Records the first item of the adapter's list each time rows are inserted, so
                    // the first value recorded is the first list the adapter received.
                    seen += (adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.firstOrNull()
                }
            })
            // Completes the lifecycle that create() began, up to a visible, resumed activity.
            controller.start().postCreate(null).resume().visible().get()
        }
        assertTrue(seen.first() is LoadingDomainModel)
        // The entries were added as Bank, Alarm, Mail, and the default order shows them in
        // reverse.
        list.assertShows("Mail", "Alarm", "Bank")
        val icons = list.rows().map { shadowOf(it.findViewById<ImageView>(R.id.typeIcon).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.ic_squarekey, R.drawable.ic_web, R.drawable.ic_mail), icons)
        val favourites = list.rows().map { it.findViewById<View>(R.id.favoriteBadge).visibility == View.VISIBLE }
        assertEquals(listOf(false, false, true), favourites)
        // rowTwo is the empty-state view. It stays hidden while entries exist and is shown for an
        // empty list, as the next test checks.
        assertEquals(View.GONE, list.findViewById<View>(R.id.rowTwo).visibility)
    }

    @Test
    fun withNoEntriesTheListShowsItsEmptyState() {
        val list = openList()
        AppHost.waitFor { list.findViewById<View>(R.id.rowTwo).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, list.findViewById<View>(R.id.recyclerList).visibility)
    }

    @Test
    fun searchFindsAPartOfANameAndClearsAndCloses() {
        val list = openList(*three)
        list.assertShows("Mail", "Alarm", "Bank")
        // iconSeven opens the search bar in groupTwo.
        list.findViewById<View>(R.id.iconSeven).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.groupTwo).visibility)
        val search = list.findViewById<EditText>(R.id.searchText)
        // "ai" is found only in "Mail", and the later "LAR" matches "Alarm" regardless of case.
        search.setText("ai")
        list.assertShows("Mail")
        // iconSix clears the query, and the full list returns.
        list.findViewById<View>(R.id.iconSix).performClick()
        assertEquals("", search.text.toString())
        list.assertShows("Mail", "Alarm", "Bank")
        search.setText("LAR")
        list.assertShows("Alarm")
        // iconFive closes the search and brings groupOne back.
        list.findViewById<View>(R.id.iconFive).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.groupOne).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.groupTwo).visibility)
        list.assertShows("Mail", "Alarm", "Bank")
        // Add from an open search closes it as its close button does, top bar included.
        list.findViewById<View>(R.id.iconSeven).performClick()
        // panel is the add button.
        list.findViewById<View>(R.id.panel).performClick()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.container).visibility)
    }

    @Test
    fun eachSortOrderAndTheLastIsRememberedAcrossStarts() {
        val list = openList(*three)
        val spinner = list.findViewById<Spinner>(R.id.spinner)
        list.assertShows("Mail", "Alarm", "Bank")
        // Position 1 sorts names A to Z and position 2 sorts them Z to A. Position 3 puts the
        // favourite, Bank, first.
        spinner.setSelection(1)
        list.assertShows("Alarm", "Bank", "Mail")
        spinner.setSelection(2)
        list.assertShows("Mail", "Bank", "Alarm")
        spinner.setSelection(3)
        list.assertShows("Bank", "Mail", "Alarm")

        // A second launch finds the stored PIN, so typing it once unlocks. The new list must come
        // back with position 3 and its order.
        val unlock = AppHost.launch()
        typePin(unlock)
        val again = AppHost.next() as IndexEntryActivity
        assertEquals(3, again.findViewById<Spinner>(R.id.spinner).selectedItemPosition)
        again.assertShows("Bank", "Mail", "Alarm")
    }

    @Test
    fun deleteAsksAndRemovesOnlyThatEntry() {
        val list = openList(*three)
        list.assertShows("Mail", "Alarm", "Bank")
        // Each row has its own delete button. Cancelling keeps all three entries, and confirming
        // removes only the entry whose row was used.
        list.row("Alarm").findViewById<View>(R.id.deleteButton).performClick()
        var dialog = list.dialog("DialogDeleteConfirmation")
        assertTrue(AppHost.viewWithText(dialog, "Do you really want to delete the Alarm entry?") != null)
        tap(dialog, list.getString(R.string.dialogs_cancel))
        list.assertShows("Mail", "Alarm", "Bank")

        list.row("Alarm").findViewById<View>(R.id.deleteButton).performClick()
        dialog = list.dialog("DialogDeleteConfirmation")
        tap(dialog, list.getString(R.string.dialogs_delete_confirm))
        list.assertShows("Mail", "Bank")
        assertTrue(AppHost.viewWithText(list.window.decorView, list.getString(R.string.index_delete_success)) != null)
    }

    @Test
    fun helpPagesGoForwardAndBackAndFinishReturnsToTheList() {
        val list = openList(*three)
        // iconFour opens the help pages in WelcomeActivity.
        list.findViewById<View>(R.id.iconFour).performClick()
        AppHost.idle()
        val welcome = AppHost.next() as WelcomeActivity
        val root = welcome.window.decorView
        val labels = setOf("All in one place", "Strong passwords", "Locked by your PIN", "Backed up", "Later", "Previous", "Next", "Finish")
        // A depth-first search for the first view that is a Compose root, which holds the
        // semantics tree.
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        // Reads the text of every merged semantics node. Callers keep only the known labels, which
        // leaves the page title and its buttons in screen order.
        fun texts() = composeRoot(root)!!.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        fun click(label: String) {
            val node = composeRoot(root)!!.semanticsOwner.getAllSemanticsNodes(true).first { n ->
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label }
            }
            // Calls the node's click action directly, as a test rule would. Idling 2 s lets the
            // page change finish before the next read.
            node.config[SemanticsActions.OnClick].action!!.invoke()
            AppHost.idle(2000)
        }
        // Lets the first composition happen before the first read.
        AppHost.idle(100)
        assertEquals(listOf("All in one place", "Later", "Next"), texts().filter { it in labels })
        // The pages go 1 to 3 on the two clicks, back to 2 on Previous, and then to the last page,
        // 4, where Next becomes Finish.
        click("Next"); click("Next")
        assertEquals(listOf("Locked by your PIN", "Previous", "Next"), texts().filter { it in labels })
        click("Previous")
        assertEquals(listOf("Strong passwords", "Previous", "Next"), texts().filter { it in labels })
        click("Next"); click("Next")
        assertEquals(listOf("Backed up", "Previous", "Finish"), texts().filter { it in labels })
        click("Finish")
        assertTrue(welcome.isFinishing)
        assertFalse(list.isFinishing)
    }

    @Test
    fun eachOptionsMenuRowOpensItsScreen() {
        val list = openList(*three)
        // Reopens the menu before each row is pressed.
        fun row(label: String) {
            list.findViewById<View>(R.id.iconThree).performClick()
            tap(list.dialog("DialogOptionsMenu"), label)
        }
        // Sign in and Premium are only checked by the queued class name. The other screens are
        // started through AppHost.next() and checked by their type.
        row("Sign in"); assertEquals(SignInHostActivity::class.java.name, startedClass())
        row("Settings"); assertTrue(AppHost.next() is SettingsActivity)
        row("Suggestions"); assertTrue(AppHost.next() is SuggestionActivity)
        row("Other apps"); assertTrue(AppHost.next() is OtherAppsActivity)
        row("Premium"); assertEquals(InAppActivity::class.java.name, startedClass())
        row("About this version")
        // The info dialog must show the app version kept in device storage.
        assertTrue(AppHost.viewWithText(list.dialog("DialogInfo"), app.deviceStorage.appVersion!!) != null)
        // dialog() throws when no fragment has the tag, so these calls are the checks.
        row("Rate the app"); list.dialog("DialogRateApp")
        row("Tell a friend"); list.dialog("DialogTellAFriend")
    }

    @Test
    fun backAsksAndConfirmLeaves() {
        val list = openList(*three)
        fun back() {
            // Activity treats back as a key-up that follows a key-down, so both events are sent.
            list.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            list.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            AppHost.idle()
        }
        back()
        tap(list.dialog("DialogExitConfirmation"), list.getString(R.string.dialogs_cancel))
        assertFalse(list.isFinishing)
        back()
        // The right-hand button confirms leaving, and the list then finishes.
        list.dialog("DialogExitConfirmation").findViewById<View>(R.id.dialog_button_right).performClick()
        AppHost.idle()
        assertTrue(list.isFinishing)
    }

    @Test
    fun afterAnAddTheReviewRequestEndsWithoutHarmWithoutAPlayStore() {
        val list = openList(*three)
        list.assertShows("Mail", "Alarm", "Bank")
        list.findViewById<View>(R.id.panel).performClick()
        AppHost.idle()
        // The add button starts AddActivity for a result. The test then returns RESULT_OK with
        // ITEM_ADDED, as a completed add would.
        val add = shadowOf(list).nextStartedActivityForResult
        assertEquals(AddActivity::class.java.name, add.intent.component?.className)
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, Intent().putExtra("RESULT_SOURCE", "ITEM_ADDED"))
        AppHost.idle(1000)
        // Asked for (the review date has come), but without a Play Store no review info arrives:
        // nothing is launched, the date stays, and the list goes on.
        // (Each app started in this JVM adds its analytics cores to the process-wide Analytics, so
        // an event may be logged more than once: only whether it was logged counts.)
        val events = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        // Counts the matching events instead of expecting exactly one, since the same event can be
        // logged several times.
        val asked = events.count { it.startsWith("review_info_requested") }
        assertTrue(asked > 0)
        assertFalse(events.any { it.startsWith("review_info_loaded") || it.startsWith("review_completed") })
        // A reviewDate of 0 means the date has come. It stays 0 because no review was shown.
        assertEquals(0L, app.deviceStorage.reviewDate)
        assertFalse(list.isFinishing)
        list.assertShows("Mail", "Alarm", "Bank")

        // Before the review date the list does not ask.
        app.deviceStorage.reviewDate = System.currentTimeMillis() + 86_400_000L
        AppHost.start(IndexEntryActivity::class.java)
        // Starting the list again must not add any review_info_requested event to the earlier
        // count.
        assertEquals(asked, ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("review_info_requested") })
    }

    @Test
    fun withoutAPinKeyAddGoesToUnlockInstead() {
        val list = openList(*three)
        // Clearing the stored PIN leaves the list without a key. Pressing add must then queue only
        // AuthActivity and finish the list.
        app.deviceStorage.masterPassword = ""
        list.findViewById<View>(R.id.panel).performClick()
        AppHost.idle()
        assertEquals(AuthActivity::class.java.name, startedClass())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(list.isFinishing)
    }
}
