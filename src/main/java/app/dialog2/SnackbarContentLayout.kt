/*
 * Inflates the dialogs_snackbar_content layout into itself and exposes its container and message
 * views so CustomSnackbar.make() can set the background, text and icon. It is also passed to the
 * bar as its ContentViewCallback.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garbedor.hedgehog.R
import com.google.android.material.snackbar.ContentViewCallback

@SuppressLint("ViewConstructor")
internal class SnackbarContentLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs), ContentViewCallback {

    private val root: ConstraintLayout
    val container: LinearLayout
    val messageText: TextView

    // Both ContentViewCallback callbacks are left empty, so nothing in this layout reacts to them.
    override fun animateContentIn(delay: Int, duration: Int) {
        // ignored
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // ignored
    }

    init {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search that inflated tree.
        View.inflate(context, R.layout.dialogs_snackbar_content, this)
        root = findViewById(R.id.dialogs_snackbar_root)
        container = findViewById(R.id.dialogs_snackbar_container)
        messageText = findViewById(R.id.dialogs_snackbar_message)
    }

}
