/*
 * Invites the user to share the app in a rounded dialog inflated from fragment_tellafriend.
 * Optional KEY_TITLE and KEY_DESCRIPTION arguments replace the layout text. Cancel logs
 * TellAFriendCancelEvent and closes. Share logs TellAFriendShareEvent, calls onShare on the parent
 * fragment when it implements TellAFriendListener, otherwise on the activity when it does, and
 * then closes. Both listeners are looked up on first click and cached.
 */
package app.dialog2

import analytics.Analytics
import analytics.TellAFriendCancelEvent
import analytics.TellAFriendShareEvent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R

internal class TellAFriendDialogFragment : DialogFragment() {
    private val parentListener: TellAFriendListener? by lazy { findParentListener() }
    private val hostListener: TellAFriendListener? by lazy { findHostListener() }

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    private fun findParentListener(): TellAFriendListener? {
        val fragment = parentFragment
        return if (fragment is TellAFriendListener) fragment else null
    }

    private fun findHostListener(): TellAFriendListener? {
        val content = activity
        return if (content is TellAFriendListener) content else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("KEY_TITLE")
        val description = arguments?.getString("KEY_DESCRIPTION")
        val titleLabel = view.findViewById<View>(R.id.title) as TextView
        val descriptionLabel = view.findViewById<View>(R.id.description) as TextView
        if (title != null)
            titleLabel.text = title
        if (description != null) {
            descriptionLabel.text = description
            // LinkMovementMethod lets link spans in the shown text respond to taps; it is set only
            // when a description argument is supplied, so the layout's default description gets no
            // such handling.
            descriptionLabel.movementMethod = LinkMovementMethod.getInstance()
        }
        val optionBtnCancel = view.findViewById<View>(R.id.cancel_button) as AppCompatButton
        // The share action is wired to the layout's save_button id.
        val optionBtnShare = view.findViewById<View>(R.id.save_button) as AppCompatButton
        optionBtnCancel.setOnClickListener { onCancelClicked(it) }
        optionBtnShare.setOnClickListener { onShareClicked(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tellafriend, container, false)
    }

    private fun onCancelClicked(view: View) {
        Analytics.logAnalyticsEvent(TellAFriendCancelEvent, "DialogTellAFriend")
        dismiss()
    }

    private fun onShareClicked(view: View) {
        Analytics.logAnalyticsEvent(TellAFriendShareEvent, "DialogTellAFriend")
        // The parent fragment takes precedence; the activity is used only when there is no parent
        // listener, and with neither the share event is still logged.
        if (parentListener == null && hostListener != null) {
            hostListener?.onShare()
        } else {
            parentListener?.onShare()
        }
        dismiss()
    }

    companion object
}
