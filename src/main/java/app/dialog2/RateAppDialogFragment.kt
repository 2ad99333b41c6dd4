/*
 * Asks the user to rate the app in a rounded dialog built from fragment_rate_app. Optional title
 * and description arguments replace the layout's default text. Cancel logs RateCancelEvent and
 * closes; rate logs RateClickEvent, calls onRate on the parent fragment if it is a
 * RateAppListener, otherwise on the hosting activity if that is one, and then closes.
 */
package app.dialog2

import analytics.Analytics
import analytics.RateCancelEvent
import analytics.RateClickEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R

class RateAppDialogFragment : DialogFragment() {
    private val parentListener: RateAppListener? by lazy { findParentListener() }
    private val hostListener: RateAppListener? by lazy { findHostListener() }

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    private fun findParentListener(): RateAppListener? {
        val fragment = parentFragment
        return if (fragment is RateAppListener) fragment else null
    }

    private fun findHostListener(): RateAppListener? {
        val content = activity
        return if (content is RateAppListener) content else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are optional: a missing bundle or key yields null, and a null value leaves the
        // layout's own text in place.
        val title = arguments?.getString("KEY_TITLE")
        val description = arguments?.getString("KEY_DESCRIPTION")
        val titleLabel = view.findViewById<View>(R.id.title) as TextView
        val descriptionLabel = view.findViewById<View>(R.id.description) as TextView
        if (title != null)
            titleLabel.text = title
        if (description != null)
            descriptionLabel.text = description
        val optionBtnCancel = view.findViewById<View>(R.id.cancel_button) as AppCompatButton
        // The rate action is wired to the layout's save_button id.
        val optionBtnRate = view.findViewById<View>(R.id.save_button) as AppCompatButton
        optionBtnCancel.setOnClickListener { onCancelClicked(it) }
        optionBtnRate.setOnClickListener { onRateClicked(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_rate_app, container, false)
    }

    private fun onCancelClicked(view: View) {
        Analytics.logAnalyticsEvent(RateCancelEvent, "DialogRateApp")
        dismiss()
    }

    private fun onRateClicked(view: View) {
        Analytics.logAnalyticsEvent(RateClickEvent, "DialogRateApp")
        // With both listeners present only the parent fragment is called; with neither, only the
        // analytics event and the dismissal happen.
        if (parentListener == null && hostListener != null) {
            hostListener?.onRate()
        } else {
            parentListener?.onRate()
        }
        dismiss()
    }

    companion object
}
