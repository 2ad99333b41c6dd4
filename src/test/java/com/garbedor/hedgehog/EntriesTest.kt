/*
 * Runs the app from its launcher intent through first-run PIN setup to the entry list. It then
 * adds, generates, shows and edits entries through the real screens via view bindings, checking
 * both what the UI shows and the rows stored in the database. EntriesHost supplies the steps:
 * unlocked sets the PIN and returns the list, add opens the add screen, picks a type from a dialog
 * and fills the form, and row finds an entry's row after scrolling to it. Waiting goes through
 * AppHost.waitFor, whose lambdas here return null until the wanted view or value exists. stored
 * reads rows through a separately built data source, and Compose dialogs are driven by their
 * semantics actions.
 */
package com.garbedor.hedgehog

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.binding.ConstraintCardBinding
import app.binding.ConstraintPanelBinding
import app.binding.CoordinatorHeaderBinding
import app.binding.ListItemBinding
import app.binding.LottieFormBinding
import com.garbedor.hedgehog.customviews.MyKeyboard
import com.garbedor.hedgehog.data.database.models.Passwords
import com.garbedor.hedgehog.presentation.add.AddActivity
import com.garbedor.hedgehog.presentation.auth.AuthFirstActivity
import com.garbedor.hedgehog.presentation.splash.SplashActivity
import com.garbedor.hedgehog.presentation.display.DisplayActivity
import com.garbedor.hedgehog.presentation.edit.EditActivity
import com.garbedor.hedgehog.presentation.index.IndexEntryActivity
import di.AppDaoModule_ProvideFactory
import di.DatabaseModule_ProvideFactory
import di.TypesDaoModule_ProvideFactory
import di.PasswordsLocalDataSourceModule_ProvideFactory
import di.TypesSourceModule_ProvideFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import app.passwords2.PasswordListAdapter
import com.garbedor.hedgehog.domain.models.PasswordWithType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding, generating, showing and editing entries, driven from the app's start (jobs 9-12). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
abstract class EntriesHost {
    /**
     * A getter over AppHost.app, read again on each use.
     */
    protected val app get() = AppHost.app

    /**
     * The first child of android.R.id.content, which is the root of the layout the activity set;
     * the bindings are bound to it.
     */
    protected fun root(activity: Activity): View =
        (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    /**
     * Sets the PIN 1234 on the first-run screen, typed twice, and returns the list it opens. The
     * first-run screen is stopped and destroyed once it finishes, as Android does.
     */
    protected fun unlocked(): IndexEntryActivity {
        AppHost.start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Robolectric only records the splash screen's startActivity, so the recorded intent is
        // built into AuthFirstActivity by hand and taken through setup.
        val firstRun = Robolectric.buildActivity(AuthFirstActivity::class.java, AppHost.waitFor { shadowOf(app).nextStartedActivity }).setup()
        // The keyboard is reached through the header binding and its children are cast to Button.
        // Typing 12341234 enters the PIN 1234 twice, once to set it and once to confirm.
        val keyboard = CoordinatorHeaderBinding.bind(root(firstRun.get())).header.keyboard as MyKeyboard
        "12341234".forEach { digit ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) as Button }
                .first { it.text == digit.toString() }.performClick()
        }
        // After the second entry of the PIN, the first-run screen finishes itself.
        assertTrue(firstRun.get().isFinishing)
        // Robolectric leaves a finished activity's lifecycle to the test, so pause, stop and
        // destroy are run by hand.
        firstRun.pause().stop().destroy()
        // The cast fails if the next activity is not the list.
        return AppHost.next() as IndexEntryActivity
    }

    protected fun openAdd(index: IndexEntryActivity): AddActivity {
        // The list's panel opens the add screen.
        LottieFormBinding.bind(root(index)).panel.performClick()
        return AppHost.next() as AddActivity
    }

    /** Clicks the item of the shown dialog's list that shows text. */
    protected fun pickFromDialog(text: String) {
        // Uses the dialog shown last, which must be the picker that was just opened.
        val dialog = ShadowDialog.getLatestDialog()
        // Waits until the dialog's RecyclerView has a child showing text. findView gives null
        // until the list exists, and firstOrNull gives null until the item is bound.
        val item = AppHost.waitFor {
            val list = findView(dialog.window!!.decorView) { it is RecyclerView } as RecyclerView?
            list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> AppHost.viewWithText(child, text) != null } }
        }
        item.performClick()
        AppHost.idle()
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first view that
     * passes test, or null.
     */
    protected fun findView(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Builds its own database and data source from the provider factories, reads all rows and
     * closes that database. The rows come back as stored, so the secret fields are still
     * encrypted.
     */
    protected fun stored(): List<Passwords> = runBlocking {
        val database = DatabaseModule_ProvideFactory.provide(app)
        PasswordsLocalDataSourceModule_ProvideFactory.provide(
            TypesDaoModule_ProvideFactory.provide(database),
            AppDaoModule_ProvideFactory.provide(database),
            TypesSourceModule_ProvideFactory.provide(app),
        ).getPasswords().also { database.close() }
    }

    /** Fills the Add screen's form and saves it. */
    protected fun add(index: IndexEntryActivity, type: String, fill: ListItemBinding.() -> Unit): AddActivity {
        // The type is picked before fill runs, because picking one sets the name field to the
        // type's name, as the Email test checks; containerFive opens the picker.
        val add = openAdd(index)
        val form = ListItemBinding.bind(root(add))
        form.statusInclude.containerFive.performClick()
        pickFromDialog(type)
        form.fill()
        // secondaryButton saves. The add screen is returned so callers can wait for it to finish
        // or read its result.
        form.secondaryButton.performClick()
        AppHost.idle()
        return add
    }

    /** The row of the list that shows name, scrolled to as a user would (an entry added at the top may be above the view). */
    protected fun row(index: IndexEntryActivity, name: String): View = AppHost.waitFor {
        AppHost.idle(100)
        val list = LottieFormBinding.bind(root(index)).recyclerList
        // Finds name's position in the adapter's list; items that are not PasswordWithType fail
        // the safe cast and are skipped, and -1 means the entry is not listed yet.
        val at = (list.adapter as PasswordListAdapter).currentList.indexOfFirst { (it as? PasswordWithType)?.password?.name == name }
        // Scrolling brings the row into the laid-out children, the only views the search below can
        // see.
        if (at >= 0) list.scrollToPosition(at)
        (0 until list.childCount).map(list::getChildAt).firstOrNull { AppHost.viewWithText(it, name) != null }
    }

    /**
     * Adds an Email entry named Mail with username, email, password and link, then waits until the
     * add screen finishes; takeIf gives waitFor null while it has not.
     */
    protected fun mail(index: IndexEntryActivity) = add(index, "Email") {
        statusInclude.inputFour.setText("Mail")
        statusInclude.inputNine.setText("anna")
        statusInclude.inputOne.setText("anna@example.com")
        statusInclude.inputSix.setText("s3cret")
        statusInclude.inputThree.setText("mail.example.com")
    }.also { add -> AppHost.waitFor<Boolean> { add.isFinishing.takeIf { it } } }

    protected fun bank(index: IndexEntryActivity) = add(index, "Bank") {
        statusInclude.pinViewThree.setText("4321")
        statusInclude.pinViewOne.setText("987")
        statusInclude.toggleSwitch.performClick()
        statusInclude.inputTwo.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so (2031, 2, 15) is 15 March 2031. DisplayTest
        // expects it shown as 03-15-2031 and stored as 20310315.
        picker.updateDate(2031, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idle()
    }.also { add -> AppHost.waitFor<Boolean> { add.isFinishing.takeIf { it } } }

    /** The message a snackbar or a label of the screen shows, once shown (time passes meanwhile). */
    protected fun shows(activity: Activity, text: String) =
        assertNotNull(AppHost.waitFor { AppHost.idle(100); AppHost.viewWithText(activity.window.decorView, text) })

    /** A process starts with no snackbar queued (SnackbarManager is a process-wide singleton). */
    @Before
    fun noSnackbarQueued() {
        // Sets the static field snackbarManager to null through reflection. Class.forName or
        // getDeclaredField throws if the Material library's class or field name does not match.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }




    /** The semantics nodes of the Compose content in the dialog shown last, in layout order. */
    protected fun dialogNodes(): List<SemanticsNode> {
        // Waits until the last dialog's window holds the Compose view root that exposes
        // semanticsOwner.
        val dialog = ShadowDialog.getLatestDialog()
        val root = AppHost.waitFor { findView(dialog.window!!.decorView) { it is ViewRootForTest } as ViewRootForTest? }
        // Pre-order walk of the semantics tree, parent before children and children in order,
        // which action relies on.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Joins the Text entries with the default separator, or gives null when the node has no Text.
     */
    protected fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The first node after the one that shows title (or that node) which has action key. */
    protected fun <T : Function<Boolean>> action(title: String, key: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        val nodes = dialogNodes()
        // Drops the nodes before the first one whose text is title, then takes the first remaining
        // node that has key. If title is missing, indexOfFirst gives -1 and drop throws
        // IllegalArgumentException; if no later node has key, first throws.
        return nodes.drop(nodes.indexOfFirst { it.text() == title }).first { it.config.contains(key) }.config[key].action!!
    }





}

/**
 * Adding, refusing invalid input, info messages, generating, opening links and editing; each test
 * starts with unlocked.
 */
class EntriesTest : EntriesHost() {
    @Test
    fun addSavesAnEncryptedEntryAndTheListShowsIt() {
        val index = unlocked()
        val add = add(index, "Email") {
            // Picking Email has already put the type's name into inputFour and labelTwentyOne
            // before fill changes them.
            assertEquals("Email", statusInclude.inputFour.text.toString())
            assertEquals("Email", statusInclude.labelTwentyOne.text.toString())
            statusInclude.inputFour.setText("Mail")
            statusInclude.inputNine.setText("anna")
            statusInclude.inputOne.setText("anna@example.com")
            statusInclude.inputSix.setText("s3cret")
            statusInclude.inputThree.setText("mail.example.com")
            // containerFour is clicked last, and the stored entry comes out as a favorite.
            statusInclude.containerFour.performClick()
        }
        AppHost.waitFor { add.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("ITEM_ADDED", shadowOf(add).resultIntent.getStringExtra("RESULT_SOURCE"))
        // Robolectric does not hand results back by itself, so the add screen's result is given to
        // the list by hand.
        shadowOf(index).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)

        val entry = stored().single()
        assertEquals("Mail", entry.name)
        assertEquals("mail.example.com", entry.link)
        // Email is stored as type 2, and with no date picked the expiration is 0.
        assertEquals(2, entry.type)
        assertTrue(entry.favorite)
        assertEquals(0, entry.expiration)
        // The secret fields are stored encrypted and decrypt with the add screen's aesUser.
        // futtext1 is not set by the form, yet it holds an encrypted value that is checked too.
        assertNotEquals("s3cret", entry.password)
        assertEquals("s3cret", add.aesUser.decrypt(entry.password!!))
        assertEquals("anna", add.aesUser.decrypt(entry.username!!))
        assertEquals("anna@example.com", add.aesUser.decrypt(entry.email!!))
        assertEquals("JuniperSky", add.aesUser.decrypt(entry.futtext1!!))

        assertNotNull(AppHost.waitFor { AppHost.viewWithText(root(index), "Mail") })
    }

    @Test
    fun addRefusesAnEmptyNameAnInvalidEmailAndADuplicateName() {
        val index = unlocked()
        // mail adds Mail first, so the last step can run into the duplicate check.
        mail(index)
        val add = openAdd(index)
        val form = ListItemBinding.bind(root(add))
        // Saving with an empty name shows the name message and labelNine.
        form.secondaryButton.performClick()
        shows(add, app.getString(R.string.password_name_not_empty))
        assertEquals(View.VISIBLE, form.statusInclude.labelNine.visibility)
        AppHost.idle(3000) // the message goes

        form.statusInclude.inputFour.setText("Shop")
        form.statusInclude.inputOne.setText("anna@")
        form.secondaryButton.performClick()
        shows(add, app.getString(R.string.not_valid_email))
        assertEquals(View.VISIBLE, form.statusInclude.labelThree.visibility)
        AppHost.idle(3000)

        // Lowercase "mail" with the email cleared still hits password_exist, so the duplicate
        // check ignores case, and an empty email passes.
        form.statusInclude.inputFour.setText("mail")
        form.statusInclude.inputOne.setText("")
        form.secondaryButton.performClick()
        shows(add, app.getString(R.string.password_exist))
        assertFalse(add.isFinishing)
        // The add screen stays open and nothing new is stored.
        assertEquals(listOf("Mail"), stored().map { it.name })
    }

    @Test
    fun eachInfoMessageDismissesItsOwnFlagAndStaysDismissed() {
        val index = unlocked()
        mail(index)
        val add = openAdd(index)
        var form = ListItemBinding.bind(root(add)).statusInclude
        // Waits for the basic-info message to show before clearButton dismisses it.
        AppHost.waitFor { form.headerBinding.basicInfoInfoMessageLayout.takeIf { it.visibility == View.VISIBLE } }
        form.headerBinding.clearButton.performClick()
        AppHost.idle()
        assertEquals(View.GONE, form.headerBinding.basicInfoInfoMessageLayout.visibility)
        // Dismissing one message leaves the other on the same screen.
        assertEquals(View.VISIBLE, form.footerBinding.passGenerationOptionsInfoMessageLayout.visibility)
        add.finish()
        // On a new add screen, the dismissed message stays gone while the other still shows.
        form = ListItemBinding.bind(root(openAdd(index))).statusInclude
        AppHost.waitFor { form.footerBinding.passGenerationOptionsInfoMessageLayout.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, form.headerBinding.basicInfoInfoMessageLayout.visibility)

        // On the display screen, dismissing the advanced message clears openUrlInfoMessage in
        // device storage, while copyValueInfoMessage and cryptoInfoMessage stay true.
        row(index, "Mail").performClick()
        val card = ConstraintCardBinding.bind(root(AppHost.next()))
        AppHost.waitFor { card.info.advancedInclude.infoMessageLayout.takeIf { it.visibility == View.VISIBLE } }
        card.info.advancedInclude.button.performClick()
        AppHost.idle()
        assertEquals(View.GONE, card.info.advancedInclude.infoMessageLayout.visibility)
        assertEquals(View.VISIBLE, card.info.headerInclude.infoMessageLayout.visibility)
        assertFalse(app.deviceStorage.openUrlInfoMessage)
        assertTrue(app.deviceStorage.copyValueInfoMessage)
        assertTrue(app.deviceStorage.cryptoInfoMessage)
    }

    @Test
    fun generateFollowsTheSettingsRulesThenTheDialogsOptions() {
        val index = unlocked()
        mail(index)
        // The settings ask for 8 characters with capitals, digits and symbols off, so iconOne then
        // generates eight lowercase letters.
        app.deviceStorage.run { entryPassLen = 8; entryPassCap = false; entryPassNum = false; entryPassSym = false }
        val add = openAdd(index)
        val form = ListItemBinding.bind(root(add)).statusInclude
        form.iconOne.performClick()
        assertTrue(form.inputSix.text.toString(), form.inputSix.text.toString().matches(Regex("[a-z]{8}")))

        // labelOne opens the Compose options dialog. The slider is set, the letter and digit
        // switches are toggled, and Generate closes the dialog.
        form.labelOne.performClick()
        AppHost.idle()
        // SetProgress takes a Float; 16f gives length 16, as the later [a-zA-Z0-9]{16} check
        // shows.
        action(app.getString(R.string.settings_slider_title_dialog), SemanticsActions.SetProgress).invoke(16f)
        action(app.getString(R.string.settings_switch_letter_dialog), SemanticsActions.OnClick).invoke()
        action(app.getString(R.string.settings_switch_digits_dialog), SemanticsActions.OnClick).invoke()
        AppHost.idle()
        action(app.getString(R.string.button_generate), SemanticsActions.OnClick).invoke()
        AppHost.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The dialog's choices hold for the next generation on this screen: 16 letters and digits.
        form.iconOne.performClick()
        assertTrue(form.inputSix.text.toString(), form.inputSix.text.toString().matches(Regex("[a-zA-Z0-9]{16}")))

        add.finish()
        // The edit screen still follows the settings (eight lowercase letters), so the dialog did
        // not change them.
        row(index, "Mail").findViewById<View>(R.id.editButton).performClick()
        val panel = ConstraintPanelBinding.bind(root(AppHost.next()))
        // Waits for the stored password to load first, so the check reads the generated value and
        // not the loaded one.
        AppHost.waitFor { panel.content.extraInput.text.toString().takeIf { it == "s3cret" } }
        panel.content.iconImage.performClick()
        assertTrue(panel.content.extraInput.text.toString().matches(Regex("[a-z]{8}")))
    }

    @Test
    fun theLinkOpensOnlyWhenAnAppCanShowIt() {
        val index = unlocked()
        mail(index)
        row(index, "Mail").performClick()
        val display = AppHost.next()
        val card = ConstraintCardBinding.bind(root(display)).info
        // Waits until the link is filled in; pasteButton then tries to open it.
        AppHost.waitFor { card.pasteHintText.text.toString().takeIf { it.isNotEmpty() } }
        card.pasteButton.performClick()
        // With no app to show it, the link is refused with invalid_web_address and no activity
        // starts.
        shows(display, app.getString(R.string.invalid_web_address))
        assertNull(shadowOf(app).nextStartedActivity)

        // Registers an invented activity that takes VIEW intents for http, so the package manager
        // reports a handler.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        card.pasteButton.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://mail.example.com", opened.dataString)
    }

    @Test
    fun editChangesTypeAndPasswordAndSavesThemEncrypted() {
        val index = unlocked()
        mail(index)
        row(index, "Mail").findViewById<View>(R.id.editButton).performClick()
        val edit = AppHost.next() as EditActivity
        val panel = ConstraintPanelBinding.bind(root(edit))
        AppHost.waitFor { panel.content.extraInput.text.toString().takeIf { it == "s3cret" } }
        assertEquals("Mail", panel.content.actionInput.text.toString())
        assertEquals("anna", panel.content.seedInput.text.toString())
        // noteRow opens the type picker.
        panel.content.noteRow.performClick()
        pickFromDialog("Website")
        // seedHintText now shows the picked type.
        assertEquals("Website", panel.content.seedHintText.text.toString())
        panel.content.extraInput.setText("n3w-secret")
        panel.rightButton.performClick()
        AppHost.waitFor { edit.isFinishing.takeIf { it } }

        val entry = stored().single()
        // Website is stored as type 3, and the link and the username are kept.
        assertEquals(3, entry.type)
        assertEquals("mail.example.com", entry.link)
        assertNotEquals("n3w-secret", entry.password)
        assertEquals("n3w-secret", edit.aesUser.decrypt(entry.password!!))
        assertEquals("anna", edit.aesUser.decrypt(entry.username!!))

        row(index, "Mail").performClick()
        val card = ConstraintCardBinding.bind(root(AppHost.next())).info
        assertNotNull(AppHost.waitFor { card.phraseInput.text.toString().takeIf { it == "n3w-secret" } })
    }

    @Test
    fun editRefusesAnotherEntrysNameButKeepsItsOwn() {
        val index = unlocked()
        mail(index)
        bank(index)
        // Renaming Bank to Mail is refused with password_exist and statusText shows, while keeping
        // Bank's own name saves.
        row(index, "Bank").findViewById<View>(R.id.editButton).performClick()
        val edit = AppHost.next() as EditActivity
        val panel = ConstraintPanelBinding.bind(root(edit))
        AppHost.waitFor { panel.content.actionInput.text.toString().takeIf { it == "Bank" } }
        panel.content.actionInput.setText("Mail")
        panel.rightButton.performClick()
        shows(edit, app.getString(R.string.password_exist))
        assertEquals(View.VISIBLE, panel.content.statusText.visibility)
        assertFalse(edit.isFinishing)

        panel.content.actionInput.setText("Bank")
        panel.rightButton.performClick()
        AppHost.waitFor { edit.isFinishing.takeIf { it } }
        // Each name is stored once; sorting makes the check independent of the order the rows come
        // back in.
        assertEquals(listOf("Bank", "Mail"), stored().map { it.name }.sortedBy { it })
    }
}

/** Job 11: each entry shown decrypted, a value copied. */
class DisplayTest : EntriesHost() {
    @Test
    fun displayShowsTheEntryDecryptedAndCopiesAValue() {
        val index = unlocked()
        mail(index)
        bank(index)
        // Mail's row is found before Bank is opened, and it is clicked only after Bank's screen
        // finishes.
        val mailRow = row(index, "Mail")
        row(index, "Bank").performClick()
        val bankScreen = AppHost.next()
        val bank = ConstraintCardBinding.bind(root(bankScreen)).info
        // phraseTitle shows the 4321 typed into pinViewThree, and pinLabel the 987 from
        // pinViewOne.
        AppHost.waitFor { bank.phraseTitle.text.toString().takeIf { it == "4321" } }
        assertEquals("987", bank.pinLabel.text.toString())
        assertEquals(View.VISIBLE, bank.pinContainer.visibility)
        // The picked date shows as 03-15-2031 and is stored as the integer 20310315, year, month
        // and day.
        assertTrue(bank.pinErrorText.text.toString(), bank.pinErrorText.text.endsWith("(03-15-2031)"))
        assertEquals(20310315, stored().single { it.name == "Bank" }.expiration)
        bankScreen.finish()

        mailRow.performClick()
        val display = AppHost.next() as DisplayActivity
        val card = ConstraintCardBinding.bind(root(display)).info
        AppHost.waitFor { card.phraseInput.text.toString().takeIf { it == "s3cret" } }
        assertEquals("Mail", card.keyboardTitle.text.toString())
        assertEquals("Email", card.seedHint.text.toString())
        assertEquals("anna", card.seedActionHint.text.toString())
        assertEquals("anna@example.com", card.pinStatusText.text.toString())
        assertEquals("mail.example.com", card.pasteHintText.text.toString())
        assertTrue(card.bottomCaption.text.isNotBlank())
        assertTrue(card.keyboardLabel.text.isNotBlank())
        // clearButton copies the password to the clipboard and shows password_copied.
        card.clearButton.performClick()
        assertEquals("s3cret", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        shows(display, app.getString(R.string.password_copied))
        display.finish()
    }
}

