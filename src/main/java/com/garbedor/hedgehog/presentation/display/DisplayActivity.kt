/*
 * Shows one stored credential record on a card, lets the user copy single fields to the clipboard,
 * open the stored link in a browser and dismiss three info banners. onCreate inflates the layout,
 * gets PasswordViewModel and collects its dataFlow while the activity is started. A DataReady
 * state makes bindPassword fill and reveal a row for each non-empty field, and then
 * observeInfoMessages starts binding the banners from infoFlow. The copy handlers read the text
 * now shown in the views, not the record, so what they copy is whatever bindPassword last wrote
 * there. Every action fades its button with the one shared fadeOut animation.
 */
package com.garbedor.hedgehog.presentation.display

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.Passwords
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ConstraintCardBinding
import expiration.formatDaysLeft
import expiration.formatExpirationDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import util.InfoMessageUtils
import setup.configureActivity
import util.joinWords
import ui.showSnackbar
import util.splitWords
import java.util.Locale

@AndroidEntryPoint
class DisplayActivity : Hilt_DisplayActivity() {

    /**
     * Assigned in onCreate before setContentView. Every handler reaches its views through it, so
     * none may run before onCreate.
     */
    private lateinit var binding: ConstraintCardBinding
    /**
     * Comes from ViewModelProvider scoped to this activity, so the same instance and its flows
     * outlive configuration changes.
     */
    private lateinit var displayViewModel: PasswordViewModel
    /**
     * Loaded once in onCreate and reused by every button. Starting it on a view before it is
     * loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var fadeOut: Animation

    /**
     * Each block writes a field and makes its row VISIBLE only when the field has content. Nothing
     * here sets a row back to hidden, so a later call with fewer fields leaves the earlier rows
     * showing their old text.
     */
    private fun bindPassword(passwords: Passwords) {
        binding.info.run {
            keyboardTitle.text = passwords.name

            val userNameText = passwords.username
            if (!userNameText.isNullOrBlank()) {
                seedActionHint.text = userNameText
                seedActionRow.visibility = View.VISIBLE
            }

            val emailText = passwords.email
            if (!emailText.isNullOrBlank()) {
                pinStatusText.text = emailText
                pinHintRow.visibility = View.VISIBLE
            }

            val passwordText = passwords.password
            if (!passwordText.isNullOrBlank()) {
                phraseInput.setText(passwordText)
                clearRow.visibility = View.VISIBLE
            }

            val expiration = passwords.expiration
            // Only a positive expiration is shown, so 0 or a negative value leaves the row as
            // inflated. dateFormatKey!! throws if the key is null, and toInt throws
            // NumberFormatException if it is not numeric. The same key formats both parts, giving
            // text shaped like "days-left (date)".
            if (expiration > 0) {
                pinErrorText.text = "${expiration.formatDaysLeft(displayViewModel.dateFormatKey!!.toInt())} " +
                    "(${expiration.formatExpirationDate(displayViewModel.dateFormatKey!!.toInt())})"
                pinContainer.visibility = View.VISIBLE
            }

            val linkText = passwords.link
            if (!linkText.isNullOrBlank()) {
                pasteHintText.text = linkText
                wordListLayout.visibility = View.VISIBLE
            }

            val pinText = passwords.pin
            if (!pinText.isNullOrBlank()) {
                phraseTitle.text = pinText
                phraseSection.visibility = View.VISIBLE
            }

            // These three fields are trimmed before display, so whitespace-only values count as
            // empty. The fields checked with isNullOrBlank keep their surrounding spaces in the
            // view.
            val pinSixText = passwords.pinSix.orEmpty().trim()
            if (pinSixText.isNotBlank()) {
                firstPinLabel.text = pinSixText
                phraseFooter.visibility = View.VISIBLE
            }

            val cvvText = passwords.cvvcvc
            if (!cvvText.isNullOrBlank()) {
                pinLabel.text = cvvText
                pinRow.visibility = View.VISIBLE
            }

            val privateKeyText = passwords.privateWalletKey.orEmpty().trim()
            if (privateKeyText.isNotBlank()) {
                secondHint.text = privateKeyText
                secondRow.visibility = View.VISIBLE
            }

            val publicKeyText = passwords.publicWalletKey.orEmpty().trim()
            if (publicKeyText.isNotBlank()) {
                thirdHint.text = publicKeyText
                thirdRow.visibility = View.VISIBLE
            }

            // A null phrase reaches splitWords as null. When that yields no words, the row stays
            // hidden. setupFields must run before setFieldData, so the input has its fields before
            // the words are placed.
            val phraseWords = passwords.seedPhrase12?.trim().splitWords()
            if (phraseWords.isNotEmpty()) {
                seedPhraseInputOne.setupFields(binding.root.context)
                seedPhraseInputOne.setFieldData(phraseWords)
                phraseRow.visibility = View.VISIBLE
            }

            val phraseWordsTwentyFour = passwords.seedPhrase24?.trim().splitWords()
            if (phraseWordsTwentyFour.isNotEmpty()) {
                seedPhraseInputTwo.setupFields(binding.root.context)
                seedPhraseInputTwo.setFieldData(phraseWordsTwentyFour)
                phraseLabelRow.visibility = View.VISIBLE
            }

            val notesText = passwords.notes
            if (!notesText.isNullOrBlank()) {
                bottomLabel.text = notesText
                bottomRow.visibility = View.VISIBLE
            }

            // A new formatter is taken from the view model for each timestamp, so both dates use
            // the same format that the view model supplies at bind time.
            bottomCaption.text = displayViewModel.createDateFormat().format(passwords.created)
            keyboardLabel.text = displayViewModel.createDateFormat().format(passwords.modified)
            // The favorite flag picks one of two drawables; there is no third state.
            pinIcon.setImageResource(
                if (passwords.favorite) R.drawable.ic_favorite_yes else R.drawable.ic_favorite_no,
            )

        }
    }

    /**
     * Copies the text shown in seedActionHint under the user_name_label description, then confirms
     * with a short snackbar anchored to the bar. Every listener passes this as activity.
     */
    private fun copyUsername(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.seedActionButton.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.user_name_label)
        val clip = ClipData.newPlainText(label, activity.binding.info.seedActionHint.text.toString())
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.user_name_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    /**
     * launchWhenStarted pauses collection while the activity is stopped. distinctUntilChanged
     * skips a state equal to the previous one. collectLatest cancels a bind still running when a
     * newer state arrives. One state feeds all three banners.
     */
    private fun observeInfoMessages() {
        lifecycleScope.launchWhenStarted {
            displayViewModel.infoFlow
                .distinctUntilChanged()
                .collectLatest { state ->
                    InfoMessageUtils.bind(binding.info.headerInclude.infoMessageLayout, state.copyValueInfoMessage)
                    InfoMessageUtils.bind(binding.info.advancedInclude.infoMessageLayout, state.openUrlInfoMessage)
                    InfoMessageUtils.bind(binding.info.footerInclude.infoMessageLayout, state.cryptoInfoMessage)
                }
        }
    }

    /**
     * Same flow as copyUsername, reading the email from pinStatusText.
     */
    private fun copyEmail(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.pinBackButton.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.email_label)
        val clip = ClipData.newPlainText(label, activity.binding.info.pinStatusText.text.toString())
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.email_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    /**
     * phraseInput is filled with setText, so this copies whatever that input holds when tapped,
     * including any edits made on screen.
     */
    private fun copyPassword(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.clearButton.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.password_label)
        val clip = ClipData.newPlainText(label, activity.binding.info.phraseInput.text.toString())
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.password_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    /**
     * Trims again when copying, so the clipboard gets the key without the surrounding whitespace.
     */
    private fun copyPrivateKey(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.secondPinButton.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.private_key)
        val clip = ClipData.newPlainText(label, activity.binding.info.secondHint.text.trim().toString())
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.private_key_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    private fun copyPublicKey(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.thirdButton.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.public_key)
        val clip = ClipData.newPlainText(label, activity.binding.info.thirdHint.text.trim().toString())
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.public_key_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    /**
     * Reads the words back from the seed input and passes a single space as the separator to
     * joinWords.
     */
    private fun copySeedPhraseTwelve(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.seedInputOneLabel.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.seed_phrase12_label)
        val clip = ClipData.newPlainText(label, activity.binding.info.seedPhraseInputOne.getFieldData().joinWords(" "))
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.seed_phrase_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    /**
     * Same as the 12-word copy but reads seedPhraseInputTwo. Both phrase copies show the same
     * seed_phrase_copied message.
     */
    private fun copySeedPhraseTwentyFour(activity: DisplayActivity, clipboard: ClipboardManager, view: View) {
        activity.binding.info.seedInputTwoLabel.startAnimation(activity.fadeOut)
        val label = activity.getString(R.string.seed_phrase24_label)
        val clip = ClipData.newPlainText(label, activity.binding.info.seedPhraseInputTwo.getFieldData().joinWords(" "))
        clipboard.setPrimaryClip(clip)

        activity.showSnackbar(
            activity.binding.view,
            activity.getString(R.string.seed_phrase_copied),
            ContextCompat.getDrawable(activity, R.drawable.ic_message_copied),
            anchorView = activity.binding.bar,
            duration = "SHORT",
        )
    }

    private fun openLink(activity: DisplayActivity, view: View) {
        activity.binding.info.pasteButton.startAnimation(activity.fadeOut)
        // The check is an exact empty-string match. Text made only of spaces goes on to the URL
        // checks below.
        if (activity.binding.info.pasteHintText.text.toString() == "") {
            activity.showSnackbar(
                activity.binding.view,
                activity.getString(R.string.invalid_web_address),
                ContextCompat.getDrawable(activity, R.drawable.ic_message_error),
                anchorView = activity.binding.bar,
                duration = "SHORT",
            )
        } else {
            val webpage = activity.binding.info.pasteHintText.text.toString()
            val intent = Intent(Intent.ACTION_VIEW)

            // Links stored without a scheme are opened as http
            when {
                !webpage.startsWith("http://") && !webpage.startsWith("https://") -> {
                    intent.data = Uri.parse("http://$webpage")
                }

                else -> {
                    intent.data = Uri.parse(webpage)
                }
            }

            // Two reasons lead to the same error snackbar as empty input: URLUtil rejects the
            // built string, or resolveActivity returns null because no installed activity handles
            // ACTION_VIEW for it.
            if (!URLUtil.isValidUrl(intent.data.toString()) || intent.resolveActivity(activity.packageManager) == null) {
                activity.showSnackbar(
                    activity.binding.view,
                    activity.getString(R.string.invalid_web_address),
                    ContextCompat.getDrawable(activity, R.drawable.ic_message_error),
                    anchorView = activity.binding.bar,
                    duration = "SHORT",
                )
            } else {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * The view model changes its info state, and the new value reaches observeInfoMessages, which
     * rebinds the header banner.
     */
    private fun onPrimaryActionClick(activity: DisplayActivity, view: View) {
        activity.displayViewModel.dismissCopyInfo()
    }

    /**
     * Same path as the header banner, for the banner in advancedInclude.
     */
    private fun onSecondaryActionClick(activity: DisplayActivity, view: View) {
        activity.displayViewModel.dismissOpenUrlInfo()
    }

    /**
     * Closes with no fade. finishAfterTransition runs a reverse activity transition if one was set
     * up, and otherwise just finishes.
     */
    private fun onCloseClick(activity: DisplayActivity, view: View) {
        activity.finishAfterTransition()
    }


    /**
     * Starts the fade on the button and then finishes at once, so the fade plays only while the
     * exit is under way.
     */
    private fun onAnimatedCloseClick(activity: DisplayActivity, view: View) {
        activity.binding.button.startAnimation(activity.fadeOut)
        activity.finishAfterTransition()
    }

    /**
     * Same dismissal path, for the banner in footerInclude.
     */
    private fun onTertiaryActionClick(activity: DisplayActivity, view: View) {
        activity.displayViewModel.dismissCryptoInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureActivity(this)
        // Set before any content is shown, so the window never renders credentials without the
        // secure flag, which keeps it out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ConstraintCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        // Both extras are read once. A missing "Name" gives null, which the TextView shows as
        // empty text.
        val icon = intent.getStringExtra("ICON")
        val name = intent.getStringExtra("Name")
        displayViewModel = ViewModelProvider(this).get(PasswordViewModel::class.java)

        // Collects for as long as the lifecycle scope lives, pausing whenever the activity is
        // below the started state.
        lifecycleScope.launchWhenStarted {
            displayViewModel.dataFlow.collectLatest { state ->
                when (state) {
                    // Empty and Error change nothing, so the card keeps its inflated state.
                    PasswordViewModel.ScreenState.Empty -> Unit
                    is PasswordViewModel.ScreenState.DataReady -> {
                        bindPassword(state.password)
                        observeInfoMessages()
                    }
                    PasswordViewModel.ScreenState.Error -> Unit
                }
            }
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // The drawable name is the android_icon string plus the icon name. A null or empty "ICON"
        // extra falls back to ic_squarekey.
        val defaultValue = getString(R.string.android_icon) + "ic_squarekey"
        val idString = when {
            icon != null && icon != "" -> getString(R.string.android_icon) + icon
            else -> defaultValue
        }

        // Lowercasing with Locale.ENGLISH keeps locale case rules, such as Turkish dotless i, out
        // of the resource name. getIdentifier returns 0 when nothing matches, and
        // ResourcesCompat.getDrawable throws Resources.NotFoundException for 0.
        val resId = resources.getIdentifier(idString.lowercase(Locale.ENGLISH), null, packageName)
        binding.info.seedIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, resId, null))

        binding.info.seedHint.text = name
        // Each banner button only asks the view model to dismiss its own banner. The banners then
        // update through infoFlow, not here.
        binding.info.headerInclude.button.setOnClickListener { view -> onPrimaryActionClick(this, view) }
        binding.info.advancedInclude.button.setOnClickListener { view -> onSecondaryActionClick(this, view) }
        binding.info.footerInclude.button.setOnClickListener { view -> onTertiaryActionClick(this, view) }

        // One ClipboardManager is fetched once and shared by every copy listener. The listeners
        // are set even before data arrives, so an early tap copies whatever the view holds as
        // inflated.
        binding.info.seedActionButton.setOnClickListener { view -> copyUsername(this, clipboard, view) }
        binding.info.pinBackButton.setOnClickListener { view -> copyEmail(this, clipboard, view) }
        binding.info.clearButton.setOnClickListener { view -> copyPassword(this, clipboard, view) }
        binding.info.secondPinButton.setOnClickListener { view -> copyPrivateKey(this, clipboard, view) }
        binding.info.thirdButton.setOnClickListener { view -> copyPublicKey(this, clipboard, view) }
        binding.info.seedInputOneLabel.setOnClickListener { view -> copySeedPhraseTwelve(this, clipboard, view) }
        binding.info.seedInputTwoLabel.setOnClickListener { view -> copySeedPhraseTwentyFour(this, clipboard, view) }
        binding.info.pasteButton.setOnClickListener { view -> openLink(this, view) }
        binding.button.setOnClickListener { view -> onAnimatedCloseClick(this, view) }
        binding.image.setOnClickListener { view -> onCloseClick(this, view) }
    }
}
