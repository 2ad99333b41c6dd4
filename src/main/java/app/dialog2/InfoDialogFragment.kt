/*
 * Shows a single-button information dialog from the dialogs_info layout, with title and
 * description taken from the arguments set by newInstance. onViewCreated reads both strings,
 * overwrites the layout's text only for those that are non-null, and wires the close button to
 * dismiss().
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R

internal class InfoDialogFragment : DialogFragment() {
    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(KEY_TITLE)
        val description = arguments?.getString(KEY_DESCRIPTION)
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)
        // A null title or description leaves the text the layout was inflated with.
        if (title != null) {
            titleView.text = title
        }

        if (description != null) {
            descriptionView.text = description
        }

        val closeButton: AppCompatButton = view.findViewById(R.id.cancel_button)
        // The only button calls dismiss() and notifies no listener.
        closeButton.setOnClickListener(this::onCloseClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialogs_info, container, false)
    }

    // Listeners are resolved lazily; this dialog has no action that reads them.
    private val parentListener: InfoDialogListener? by lazy(this::findParentListener)
    private val activityListener: InfoDialogListener? by lazy(this::findActivityListener)

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun findParentListener(): InfoDialogListener? {
        // as? yields null rather than throwing when there is no parent fragment or it does not
        // implement InfoDialogListener.
        return parentFragment as? InfoDialogListener
    }

    private fun findActivityListener(): InfoDialogListener? {
        return activity as? InfoDialogListener
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"

        /**
         * Either argument may be null; putString stores the null and getString returns it later,
         * so that view keeps its layout text.
         */
        fun newInstance(title: String?, description: String?): InfoDialogFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
            }
            return InfoDialogFragment().apply {
                arguments = args
            }
        }
    }

}
