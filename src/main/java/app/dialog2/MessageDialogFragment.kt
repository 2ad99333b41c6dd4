/*
 * Shows a two-button confirmation dialog from the dialogs_message layout. Title and description
 * come from the arguments under KEY_TITLE and KEY_DESCRIPTION and replace the layout's text only
 * when present. The left button only dismisses; the right one forwards onConfirm to a
 * DialogListener found lazily on the parent fragment or hosting activity, then dismisses.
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

class MessageDialogFragment : DialogFragment() {

    /**
     * Each lookup runs on its first read, which happens in a confirm tap while the fragment is
     * attached, and the result is cached for later taps.
     */
    private val parentListener: DialogListener? by lazy(this::findParentListener)
    private val activityListener: DialogListener? by lazy(this::findActivityListener)

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(KEY_TITLE)
        val description = arguments?.getString(KEY_DESCRIPTION)
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)

        if (title != null) {
            titleView.text = title
        }

        if (description != null) {
            descriptionView.text = description
        }

        val cancelButton: AppCompatButton = view.findViewById(R.id.dialog_button_left)
        val confirmButton: AppCompatButton = view.findViewById(R.id.dialog_button_right)

        cancelButton.setOnClickListener(this::onCancelClicked)
        confirmButton.setOnClickListener(this::onConfirmClicked)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialogs_message, container, false)
    }

    /**
     * Cancel notifies no listener before dismiss().
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The parent listener is preferred, and the activity listener is used only when there is no
     * parent listener. dismiss() runs even when neither exists.
     */
    private fun onConfirmClicked(view: View) {
        // Case by case: parent listener set, the parent is told; parent null and activity set, the
        // activity is told; both null, the safe call in the else branch does nothing. The &&
        // short-circuits, so activityListener is only resolved when parentListener is null.
        if (parentListener == null && activityListener != null) {
            activityListener?.onConfirm()
        } else {
            parentListener?.onConfirm()
        }
        dismiss()
    }

    private fun findParentListener(): DialogListener? {
        return parentFragment as? DialogListener
    }

    private fun findActivityListener(): DialogListener? {
        return activity as? DialogListener
    }

    /**
     * Keys under which onViewCreated reads the title and description arguments.
     */
    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
    }

}
