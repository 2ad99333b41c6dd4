package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.garbedor.hedgehog.R

internal class PasswordConfirmFragment : DialogFragment() {

    /**
     * Both listeners are resolved on first access and then cached for the life of this instance.
     */
    private val parentListener: PasswordListener? by lazy(this::findParentListener)
    private val activityListener: PasswordListener? by lazy(this::findActivityListener)

    override fun getTheme(): Int {
        return R.style.ApplicationTheme_RoundedDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(KEY_TITLE)
        val description = arguments?.getString(KEY_DESCRIPTION)
        // The id travels as a string and is parsed back here. For example, 42L is stored as "42"
        // and read back as 42.
        val passwordIdString = arguments?.getString(KEY_PASSWORD_ID)
        var passwordId = 0L
        var hasPassword = false
        // If the id is missing or cannot be parsed, hasPassword stays false and confirm only calls
        // dismiss().
        if (passwordIdString != null) {
            try {
                passwordId = passwordIdString.toLong()
                hasPassword = true
            } catch (e: NumberFormatException) {
                // without a valid id the confirmation is not forwarded
            }
        }
        val titleView: TextView = view.findViewById(R.id.title)
        val descriptionView: TextView = view.findViewById(R.id.description)
        if (title != null) {
            titleView.text = title
        }
        if (description != null) {
            descriptionView.text = description
        }
        val cancelButton: AppCompatButton = view.findViewById(R.id.cancel_button)
        val confirmButton: AppCompatButton = view.findViewById(R.id.save_button)

        cancelButton.setOnClickListener(this::onCancelClicked)
        confirmButton.setOnClickListener { onConfirmClicked(hasPassword, passwordId, it) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialogs_password_confirm, container, false)
    }

    /**
     * Cancel notifies no listener.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The parent listener takes precedence. The activity listener is used only when the parent
     * listener is null. Exactly one listener is told, and dismiss() runs whether or not a listener was
     * found.
     */
    private fun onConfirmClicked(hasPassword: Boolean, passwordId: Long, view: View) {
        if (hasPassword) {
            if (parentListener == null && activityListener != null) {
                activityListener?.onPasswordConfirmed(passwordId)
            } else {
                parentListener?.onPasswordConfirmed(passwordId)
            }
        }
        dismiss()
    }

    private fun findParentListener(): PasswordListener? {
        return parentFragment as? PasswordListener
    }

    private fun findActivityListener(): PasswordListener? {
        return activity as? PasswordListener
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_PASSWORD_ID = "KEY_PASSWORD_ID"

        /**
         * Null title or description leave the layout's own text in place, since onViewCreated sets them only
         * when non-null.
         */
        fun newInstance(title: String?, description: String?, passwordId: Long): PasswordConfirmFragment {
            val args = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
                putString(KEY_PASSWORD_ID, passwordId.toString())
            }
            return PasswordConfirmFragment().apply {
                arguments = args
            }
        }
    }

}
