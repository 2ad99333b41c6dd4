/*
 * Presents a menu of seven options plus a version row and a cancel button, inflated from
 * fragment_optionsmenu with the rounded dialog theme. Each option click logs its own analytics
 * event under the source name DialogOptionsMenu, calls the matching OptionsMenuListener method and
 * then dismisses. The listener is the parent fragment if it implements the interface, otherwise
 * the hosting activity. The version text travels from newInstance through the fragment arguments
 * to the version row's click handler.
 */
package app.dialog2

import analytics.Analytics
import analytics.OptionsFifthEvent
import analytics.OptionsFirstEvent
import analytics.OptionsFourthEvent
import analytics.OptionsSeventhEvent
import analytics.OptionsSixthEvent
import analytics.OptionsSecondEvent
import analytics.OptionsThirdEvent
import analytics.OptionsVersionEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R

internal class OptionsMenuDialogFragment : DialogFragment() {
    /**
     * Looked up on first access and cached for this instance; only the click handlers read it, so
     * the lookup happens after the fragment is attached and has its view.
     */
    private val parentListener: OptionsMenuListener? by lazy {
        findParentListener()
    }

    /**
     * Fallback taken from the hosting activity and cached the same way; it is used only when the
     * parent fragment is not a listener.
     */
    private val hostListener: OptionsMenuListener? by lazy {
        findHostListener()
    }

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    private fun findParentListener(): OptionsMenuListener? {
        val fragment = this.parentFragment
        return if (fragment is OptionsMenuListener) fragment else null
    }

    private fun findHostListener(): OptionsMenuListener? {
        val content = activity
        return if (content is OptionsMenuListener) content else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or a null stored version both become an empty string, so
        // onVersion is never given null.
        val version = this.arguments?.getString("KEY_VERSION") ?: ""
        // These are non-null casts, so a missing id or a different view class in the layout throws
        // here, at view creation.
        val optionBtnCancel = view.findViewById(R.id.fragment_optionsmenu_cancelbutton)
                as AppCompatButton
        val optionFirst = view.findViewById(R.id.fragment_optionsmenu_first) as LinearLayout
        val optionSecond = view.findViewById(R.id.fragment_optionsmenu_second) as LinearLayout
        val optionFourth = view.findViewById(R.id.fragment_optionsmenu_fourth) as LinearLayout

        val optionThird = view.findViewById(R.id.fragment_optionsmenu_third) as LinearLayout
        val optionFifth = view.findViewById(R.id.fragment_optionsmenu_fifth) as LinearLayout
        val optionSixth = view.findViewById(R.id.fragment_optionsmenu_sixth) as LinearLayout

        val optionSeventh = view.findViewById(R.id.fragment_optionsmenu_seventh) as LinearLayout
        val textVersion = view.findViewById(R.id.fragment_optionsmenu_version) as LinearLayout

        optionBtnCancel.setOnClickListener { v -> onCancelClicked(v) }
        optionFirst.setOnClickListener { v -> onFirstOptionClicked(v) }
        optionSecond.setOnClickListener { v -> onSecondOptionClicked(v) }
        optionThird.setOnClickListener { v -> onThirdOptionClicked(v) }
        optionFourth.setOnClickListener { v -> onFourthOptionClicked(v) }
        optionFifth.setOnClickListener { v -> onFifthOptionClicked(v) }
        optionSixth.setOnClickListener { v -> onSixthOptionClicked(v) }
        optionSeventh.setOnClickListener { v -> onSeventhOptionClicked(v) }
        // The lambda captures the version read above, so onVersion receives the value the
        // arguments held when the view was created.
        textVersion.setOnClickListener { v -> onVersionClicked(version, v) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_optionsmenu, container, false)
    }

    private fun onVersionClicked(version: String, view: View) {
        Analytics.logAnalyticsEvent(OptionsVersionEvent, "DialogOptionsMenu")
        // Routing rule shared by every option handler: the activity is called only when there is
        // no parent listener, so when both exist the parent wins; when neither exists nothing is
        // called, but the event is still logged and the dialog still closes.
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onVersion(version)
        } else {
            this.parentListener?.onVersion(version)
        }
        dismiss()
    }

    /**
     * Cancel only dismisses: unlike the other rows it logs no analytics event and notifies no
     * listener.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onFirstOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsFirstEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onFirst()
        } else {
            this.parentListener?.onFirst()
        }
        dismiss()
    }

    private fun onSecondOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsSecondEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onSecond()
        } else {
            this.parentListener?.onSecond()
        }
        dismiss()
    }

    private fun onThirdOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsThirdEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onThird()
        } else {
            this.parentListener?.onThird()
        }
        dismiss()
    }

    private fun onFourthOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsFourthEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onFourth()
        } else {
            this.parentListener?.onFourth()
        }
        dismiss()
    }

    private fun onFifthOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsFifthEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onFifth()
        } else {
            this.parentListener?.onFifth()
        }
        dismiss()
    }

    private fun onSixthOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsSixthEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onSixth()
        } else {
            this.parentListener?.onSixth()
        }
        dismiss()
    }

    private fun onSeventhOptionClicked(view: View) {
        Analytics.logAnalyticsEvent(OptionsSeventhEvent, "DialogOptionsMenu")
        if (this.parentListener == null && this.hostListener != null) {
            this.hostListener?.onSeventh()
        } else {
            this.parentListener?.onSeventh()
        }
        dismiss()
    }

    companion object {
        /**
         * Stores the version under KEY_VERSION; a null version comes back as an empty string in
         * onViewCreated. An instance built with the plain constructor has no arguments, so its
         * version row passes an empty string.
         */
        fun newInstance(version: String?): OptionsMenuDialogFragment {
            val args = Bundle()
            args.putString("KEY_VERSION", version)
            val dialogFragment = OptionsMenuDialogFragment()
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
