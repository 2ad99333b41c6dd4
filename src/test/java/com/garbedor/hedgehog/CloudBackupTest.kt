/*
 * Drives the app under Robolectric through Google sign-in, cloud backup, restore and deletion of
 * the backup, with a shadow that reports Play services as present. Before each test,
 * CloudBackupHost resets the device: process name, a signed-out FirebaseAuth, WorkManager, no
 * credential service, the PIN 1234 stored encrypted and a validated internet network. It also
 * gives helpers that find Compose semantics nodes and classic views by their text. Each test
 * unlocks with the PIN, then works on the list activity and on the sign-in host that openSignIn
 * returns. await repeats frames until a condition holds, and each frames call delivers the network
 * callbacks again before running the looper.
 */
package com.garbedor.hedgehog

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.credentials.playservices.GoogleAccountProvider
import androidx.work.impl.WorkManagerImpl
import com.garbedor.hedgehog.customviews.MyKeyboard
import com.garbedor.hedgehog.presentation.display.DisplayActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import di.KeySourceModule_ProvideFactory
import di.StringCipherModule_ProvideFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import java.io.File

/** Play services, as a device that has them reports it. */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    /**
     * Stands in for the real availability check, so Play services code in
     * com.google.android.gms.common sees a usable install; that package is instrumented through
     * the Config on CloudBackupHost.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** Jobs 21-24: sign in and out with Google, back up to the cloud, restore, check and delete the backup. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
abstract class CloudBackupHost {
    /**
     * A getter, so each read goes to whatever AppHost.app is at that moment rather than a value
     * captured when the test instance was built.
     */
    protected val storage get() = AppHost.app.deviceStorage
    /**
     * Built from the same provider factories the app's DI uses; device() stores the PIN only in
     * the form this cipher's encrypt returns.
     */
    protected val cipher = StringCipherModule_ProvideFactory.provide(KeySourceModule_ProvideFactory.provide())
    /**
     * The zip checked after a backup and after its deletion, under filesDir at
     * firebase-storage/databases/<uid>/<uid>.zip, where both parts are GoogleAccountProvider.uid.
     * Being a getter, it is rebuilt from the current filesDir on each use.
     */
    protected val backup get() = File(AppHost.app.filesDir, "firebase-storage/databases/${GoogleAccountProvider.uid}/${GoogleAccountProvider.uid}.zip")

    @Before
    fun device() {
        // A fresh device: the app runs in its default process, nobody is signed in, WorkManager is
        // set up from the app's configuration.
        AppHost.app.applicationInfo.processName = AppHost.app.packageName
        // Set together with applicationInfo.processName, so both the ApplicationInfo and the
        // Robolectric shadow report the package name as the process name.
        ShadowApplication.setProcessName(AppHost.app.packageName)
        // Signing out first means a user left over from earlier in the process does not carry
        // over; SignInTest depends on starting at Not signed in.
        FirebaseAuth.getInstance().signOut()
        // Installs a WorkManager built from the app's own workManagerConfiguration as the
        // delegate, so work the app enqueues runs on this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(AppHost.app, AppHost.app.workManagerConfiguration))
        // No platform credential service, so Credential Manager takes the provider the app declares.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // unlock types 1234 on the lock screen, so this stored PIN and those digits must stay the
        // same.
        storage.masterPassword = cipher.encrypt("1234")
        val manager = AppHost.app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network both INTERNET and VALIDATED, so a check on the active network's
        // capabilities finds a working connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Runs the main looper for a few frames, reporting the network as a connected device does. */
    protected fun frames() {
        val manager = AppHost.app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        // Calls every registered callback on each pass, so callbacks registered after setup also
        // learn of the network. If no capabilities are set, onCapabilitiesChanged gets an empty
        // NetworkCapabilities instead.
        shadowOf(manager).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, manager.getNetworkCapabilities(network) ?: NetworkCapabilities())
        }
        // The callbacks run first, so whatever AppHost.idle(50) then processes already sees the
        // network.
        AppHost.idle(50)
    }

    /**
     * Polls condition, calling frames and sleeping 10 ms between checks, and fails with
     * IllegalStateException "timed out" once 20 seconds (20_000_000_000 ns) have passed. The
     * condition is checked before any frame, so one that already holds returns at once.
     */
    protected fun await(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            frames()
            Thread.sleep(10)
        }
    }

    /**
     * Pre-order list of view and all its descendants; a view that is not a ViewGroup yields only
     * itself.
     */
    protected fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The Compose nodes on screen: the activity's window and its dialogs. */
    protected fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap(::views).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Joins a node's Text entries as plain strings with its content descriptions; a node with
     * neither yields an empty list.
     */
    protected fun SemanticsNode.words() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Matches text as a substring of any word, so a shorter label such as "Checking" also matches
     * longer text that contains it.
     */
    protected fun shows(activity: Activity, text: String) = nodes(activity).any { node -> node.words().any { text in it } }

    /**
     * Unlike shows, text must equal a whole word here; the first node with that word counts as
     * enabled when it has no Disabled property. first throws NoSuchElementException if no node has
     * the word.
     */
    protected fun enabled(activity: Activity, text: String) =
        nodes(activity).first { text in it.words() }.config.getOrNull(SemanticsProperties.Disabled) == null

    protected fun click(activity: Activity, text: String) {
        // Buttons may appear only after loading, so this waits for a node that both has text as a
        // whole word and carries OnClick. The nodes are then read again, because the tree seen
        // during the wait may be stale, and the action is called.
        await { nodes(activity).any { text in it.words() && SemanticsActions.OnClick in it.config } }
        nodes(activity).first { text in it.words() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        frames()
    }

    /**
     * True when AppHost.viewWithText finds name anywhere inside list's recyclerList.
     */
    protected fun listed(list: Activity, name: String) = AppHost.viewWithText(list.findViewById(R.id.recyclerList), name) != null

    /**
     * Launches the app, clicks the lock keyboard's TextView for each digit of 1234, and returns
     * the activity AppHost.next gives afterwards; the tests use that activity as the list.
     */
    protected fun unlock(): Activity {
        val lock = AppHost.launch()
        // From here on frames come only as time passes, so loading animations don't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // single() throws unless the lock window holds exactly one MyKeyboard.
        val keyboard = views(lock.window.decorView).filterIsInstance<MyKeyboard>().single()
        "1234".forEach { digit ->
            views(keyboard).single { (it as? android.widget.TextView)?.text == digit.toString() }.performClick()
        }
        return AppHost.next().also { frames() }
    }

    /** Adds an entry through the add screen. */
    protected fun add(list: Activity, name: String, password: String) {
        // panel opens the add screen. inputFour takes the name and inputSix the password, and
        // secondaryIcon saves.
        list.findViewById<View>(R.id.panel).performClick()
        val add = AppHost.next()
        add.findViewById<EditText>(R.id.inputFour).setText(name)
        add.findViewById<EditText>(R.id.inputSix).setText(password)
        add.findViewById<View>(R.id.secondaryIcon).performClick()
        // Waits for both the add screen to finish and the name to reach the list, so the caller's
        // next step sees the new row.
        await { add.isFinishing && listed(list, name) }
    }

    /** The list's row that shows name. */
    protected fun row(list: Activity, name: String): View = AppHost.viewWithText(list.findViewById(R.id.recyclerList), name)!!
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent == list.findViewById(R.id.recyclerList) } }

    /** Deletes an entry from the list, confirming the question. */
    protected fun delete(list: Activity, name: String) {
        // row walks up from the view that shows name to the recycler list's direct child, so
        // findViewById here finds only that row's deleteButton. frames then lets the confirmation
        // fragment be added before it is looked up by tag.
        row(list, name).findViewById<View>(R.id.deleteButton).performClick()
        frames()
        // The cast throws if no fragment has the tag DialogDeleteConfirmation, since null is not a
        // DialogFragment.
        val question = (list as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogDeleteConfirmation") as DialogFragment
        question.dialog!!.findViewById<View>(R.id.save_button).performClick()
        await { !listed(list, name) }
    }

    /** Options menu, "sign in": the sign-in host. */
    protected fun openSignIn(list: Activity): Activity {
        // iconThree opens the options menu fragment tagged DialogOptionsMenu, and its
        // fragment_optionsmenu_second item starts the host returned after one frames pass.
        list.findViewById<View>(R.id.iconThree).performClick()
        frames()
        val menu = (list as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogOptionsMenu") as DialogFragment
        menu.dialog!!.findViewById<View>(R.id.fragment_optionsmenu_second).performClick()
        return AppHost.next().also { frames() }
    }


}

/**
 * One run through the whole cycle: add two entries, back up, delete both locally, restore them,
 * then delete the cloud backup and check that the restored entries stay.
 */
class CloudBackupTest : CloudBackupHost() {
    @Test
    fun backUpDeleteTheEntriesRestoreThemAndDeleteTheBackup() {
        // The trailing comment marks true as paid, and with it Continue leads to the backup
        // screen; SignInTest does not set it and gets the Premium screen instead.
        storage.isFree = true // paid
        val list = unlock()
        add(list, "Mail", "pw-mail")
        add(list, "Bank", "pw-bank")
        var host = openSignIn(list)
        click(host, "Sign in with Google")
        // Sign-in has finished once the account's email shows.
        await { shows(host, GoogleAccountProvider.email) }
        click(host, "Continue")
        // the check finds no backup: restore and delete wait for one
        await { shows(host, "Last backup: never") && !shows(host, "Checking") }
        assertFalse(enabled(host, "Restore"))
        click(host, "Back up")
        // The confirmation label comes from R.string.accept, not a literal, so it follows the
        // resources.
        click(host, host.getString(R.string.accept))
        await { shows(host, "Backup completed") && !shows(host, "Last backup: never") }
        // The backup now exists as the zip at the path backup computes.
        assertTrue(backup.isFile)
        click(host, "Back")
        // Back finishes the sign-in host, leaving list in front for the local deletes.
        assertTrue(host.isFinishing)

        delete(list, "Mail")
        delete(list, "Bank")
        // The second openSignIn happens while still signed in, so no sign-in steps repeat.
        host = openSignIn(list)
        // still signed in: straight to the backup screen, whose check finds the backup
        await { enabled(host, "Restore") }
        click(host, "Restore")
        click(host, host.getString(R.string.yes))
        await { shows(host, "Entries restored") }
        // After the restore, Last restore no longer reads never.
        assertFalse(shows(host, "Last restore: never"))

        click(host, "Delete backup")
        click(host, host.getString(R.string.yes))
        await { shows(host, "Cloud backup deleted") }
        assertTrue(shows(host, "Last backup: never"))
        assertFalse(enabled(host, "Restore"))
        // Deleting the cloud backup also removes the local zip that backup points at.
        assertFalse(backup.exists())
        click(host, "Back")

        // The restored entries are listed again, and opening Bank shows its decrypted password
        // pw-bank.
        await { listed(list, "Mail") && listed(list, "Bank") }
        row(list, "Bank").performClick()
        val display = AppHost.next() as DisplayActivity
        frames()
        assertTrue(AppHost.viewWithText(display.window.decorView, "pw-bank") != null)
    }
}

/** Job 21 and the premium gate: sign in, continue unpaid to the in-app screen, sign out. */
class SignInTest : CloudBackupHost() {
    @Test
    fun signInShowsTheAccountUnpaidContinueOpensTheInAppScreenAndSignOutClearsIt() {
        // The host starts at Not signed in, because device() signed out.
        val host = openSignIn(unlock())
        await { shows(host, "Not signed in") }
        click(host, "Sign in with Google")
        await { shows(host, GoogleAccountProvider.email) }
        click(host, "Continue")
        // Without isFree set, Continue opens the in-app screen that shows Premium; Back returns to
        // the account screen, where Sign out is found.
        await { shows(host, "Premium") } // the in-app screen
        click(host, "Back")
        click(host, "Sign out")
        await { shows(host, "Not signed in") }
        // Sign out in the UI also clears FirebaseAuth's current user.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}

