package ui

import android.content.Context
import androidx.annotation.StringRes
import com.garbedor.hedgehog.R

/**
 * A message for the user: a string resource, or a text (such as an error message) when there is
 * no resource.
 */
data class UiText(@StringRes val resId: Int?, val text: String? = null) {
    fun asString(context: Context): String = resId?.let { context.getString(it) } ?: text.orEmpty()

    companion object {
        fun from(@StringRes resId: Int?, text: String? = null) = UiText(resId, text)

        fun noConnection() = UiText(R.string.no_internet)

        fun genericMessage() = UiText(R.string.an_error_has_occured)
    }
}
