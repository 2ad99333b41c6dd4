/*
 * Holds a two-button dialog's title, description, button labels and image as Android resource ids,
 * together with its click callbacks. The companion offers five preset prompts. Each preset fills
 * the texts from fixed string resources, replaces the default logo_logo image with logo_white, and
 * passes the caller's two callbacks through. descriptionArg, isIcon and negativeAbovePositive keep
 * their defaults in every preset.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garbedor.hedgehog.R

data class TwoOptionDialogState(
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    val descriptionArg: String? = null,
    @param:StringRes val positiveButtonText: Int,
    @param:StringRes val negativeButtonText: Int,
    @param:DrawableRes val imageRes: Int = R.drawable.logo_logo,
    val isIcon: Boolean = false,
    val negativeAbovePositive: Boolean = false,
    val onPositiveButtonClicked: () -> Unit = {},
    val onNegativeButtonClicked: () -> Unit = {},
) {
    // createAlert and createWarning label the buttons accept/cancel. createConfirm, createDelete
    // and createLogout use yes/no.
    companion object {
        fun createAlert(onPositiveButtonClicked: () -> Unit, onNegativeButtonClicked: () -> Unit) =
            TwoOptionDialogState(
                title = R.string.alert_title,
                description = R.string.alert_description,
                positiveButtonText = R.string.accept,
                negativeButtonText = R.string.cancel,
                imageRes = R.drawable.logo_white,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked
            )

        /**
         * Differs from createAlert in its confirm title and description and in the yes/no labels.
         */
        fun createConfirm(onPositiveButtonClicked: () -> Unit, onNegativeButtonClicked: () -> Unit) =
            TwoOptionDialogState(
                title = R.string.confirm_title,
                description = R.string.confirm_description,
                positiveButtonText = R.string.yes,
                negativeButtonText = R.string.no,
                imageRes = R.drawable.logo_white,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked
            )

        /**
         * Uses the same accept/cancel labels as createAlert, and only the warning title and
         * description differ.
         */
        fun createWarning(onPositiveButtonClicked: () -> Unit, onNegativeButtonClicked: () -> Unit) =
            TwoOptionDialogState(
                title = R.string.warning_title,
                description = R.string.warning_description,
                positiveButtonText = R.string.accept,
                negativeButtonText = R.string.cancel,
                imageRes = R.drawable.logo_white,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked
            )

        /**
         * Built like createConfirm, with the delete title and description.
         */
        fun createDelete(onPositiveButtonClicked: () -> Unit, onNegativeButtonClicked: () -> Unit) =
            TwoOptionDialogState(
                title = R.string.delete_title,
                description = R.string.delete_description,
                positiveButtonText = R.string.yes,
                negativeButtonText = R.string.no,
                imageRes = R.drawable.logo_white,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked
            )

        /**
         * Built like createConfirm, with the logout title and description.
         */
        fun createLogout(onPositiveButtonClicked: () -> Unit, onNegativeButtonClicked: () -> Unit) =
            TwoOptionDialogState(
                title = R.string.logout_title,
                description = R.string.logout_description,
                positiveButtonText = R.string.yes,
                negativeButtonText = R.string.no,
                imageRes = R.drawable.logo_white,
                onPositiveButtonClicked = onPositiveButtonClicked,
                onNegativeButtonClicked = onNegativeButtonClicked
            )
    }
}
