package snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garbedor.hedgehog.R

/** Background colour of an AppSnackbar. */
enum class SnackbarType {
    GREEN,
    RED,
    GRAY,
}

/**
 * What an AppSnackbar shows: a title (text or resource), an optional description that makes it
 * the big variant, an optional icon and an optional action.
 */
data class SnackbarState(
    val type: SnackbarType = SnackbarType.GRAY,
    @StringRes val titleRes: Int? = null,
    val title: String? = null,
    @StringRes val descriptionRes: Int? = null,
    val description: String? = null,
    @DrawableRes val iconRes: Int? = null,
    @StringRes val actionRes: Int? = null,
    val onAction: (() -> Unit)? = null,
) {
    object Default {
        fun noInternet() = SnackbarState(
            type = SnackbarType.RED,
            titleRes = R.string.snackbar_no_internet_title,
            descriptionRes = R.string.snackbar_no_internet_description,
        )

        fun message(@StringRes titleRes: Int) = SnackbarState(titleRes = titleRes)
    }
}
