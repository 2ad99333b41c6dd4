/*
 * Shows a feedback dialog whose description contains a tappable email address. onViewCreated
 * formats a string resource with the current day/night mode and the version passed through
 * newInstance, then buildEmailText swaps a placeholder for the address and attaches an
 * EmailLinkSpan to it. Tapping that span opens an ACTION_SEND chooser with the address and a
 * subject naming the application, or shows a toast when no activity can handle the intent.
 */
package app.dialog2

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R
import util.DayNightMode

internal class FeedbackFragment : DialogFragment(){

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val version = arguments?.getString(KEY_VERSION)
        // getString receives the display form of the current day/night mode and the version, which may be
        // null.
        val feedback = getString(R.string.dialogs_feedback_text, DayNightMode.toDisplay(DayNightMode.current()).toString(), version)
        val emailAddress = getString(R.string.dialogs_feedback_email)
        val applicationName = getString(R.string.app_name)
        val spannableFeedback = buildEmailText(feedback, emailAddress, applicationName)
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
        val closeButton: AppCompatButton = view.findViewById(R.id.cancel_button)

        title.text = getString(R.string.dialogs_feedback_title)
        description.text = spannableFeedback
        // LinkMovementMethod routes taps on the ClickableSpan to EmailLinkSpan.onClick; without it
        // the address is shown but does not respond.
        description.movementMethod = LinkMovementMethod.getInstance()

        closeButton.setOnClickListener(this::onCloseClicked)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialogs_info, container, false)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun buildEmailText(feedback: String, emailAddress: String, applicationName: String): SpannableStringBuilder {
        val subject = "Feedback for $applicationName"
        val body = SpannableStringBuilder(feedback)
        val keyLink = "[email_link]"
        // The placeholder is looked up in the already formatted text. Example: placeholder at
        // index 10 means characters 10 to 21 (its 12 characters) are replaced by the address, and
        // the span then runs from 10 to 10 plus the address length, so it covers the inserted
        // address rather than the old placeholder.
        val keyIndex = feedback.indexOf(keyLink)
        body.replace(keyIndex, keyIndex + keyLink.length, emailAddress)
        val link = EmailLinkSpan(emailAddress, subject)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the address outside the
        // link.
        body.setSpan(link, keyIndex, keyIndex + emailAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return body
    }

    /**
     * Holds the address and subject so each tap builds a fresh send intent from them.
     */
    private class EmailLinkSpan constructor(private val emailAddress: String, private val subject: String): ClickableSpan() {

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_SEND)

            val extension = "message/rfc822"
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            // When MimeTypeMap has no mapping for "message/rfc822", that string itself becomes the
            // intent type.
            intent.type = if (mimeType == null) extension else mimeType

            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(emailAddress))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)

            val context = widget.context
            // resolveActivity returns null when no installed activity matches; checking first
            // means startActivity is only reached when a handler exists, and the toast is shown
            // otherwise.
            val resolves = intent.resolveActivity(context.packageManager) != null
            if (resolves) {
                context.startActivity(Intent.createChooser(intent, "Send email..."))
            } else {
                Toast.makeText(context, "No email client found.", Toast.LENGTH_SHORT).show()
            }

        }

    }

    companion object {

        /**
         * The version is stored under KEY_VERSION, the key onViewCreated reads back.
         */
        fun newInstance(version: String): FeedbackFragment {
            val args = Bundle().apply {
                putString(KEY_VERSION, version)
            }
            return FeedbackFragment().apply {
                arguments = args
            }
        }

        private const val KEY_VERSION = "KEY_VERSION"
    }

}
