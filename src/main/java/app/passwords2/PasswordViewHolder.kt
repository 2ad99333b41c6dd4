/*
 * Renders one password entry as a row with a type icon, the name, edit and delete icons, and a
 * favorite badge. bind builds each icon's resource name from the ic_prefix string and looks it up
 * at runtime, then sets the name text and the badge state. It also installs three click listeners
 * that pass the bound item to the callbacks PasswordListAdapter supplies. Every bind replaces
 * whatever a recycled row showed before. Holders are built through create, which inflates the
 * password row layout.
 */
package app.passwords2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.domain.models.PasswordWithType

import java.util.Locale

/**
 * Child views are looked up once per holder and reused on every bind.
 */
class PasswordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val context = itemView.context
    private val typeIcon: ImageView = itemView.findViewById(R.id.typeIcon)
    private val editButton: AppCompatImageView = itemView.findViewById(R.id.editButton)
    private val deleteButton: AppCompatImageView = itemView.findViewById(R.id.deleteButton)
    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val favoriteBadge: View = itemView.findViewById(R.id.favoriteBadge)

    private var password: PasswordWithType? = null

    companion object {
        fun create(parent: ViewGroup): PasswordViewHolder =
            PasswordViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_password, parent, false)
            )

        /**
         * Each of these helpers calls its callback with the item that was bound when the listener
         * was set.
         */
        private fun invokeEditListener(
            onClickListenerEdit: (PasswordWithType) -> Unit,
            passwordWithType: PasswordWithType,
            widget: View
        ) =
            onClickListenerEdit(passwordWithType)

        private fun invokeDeleteListener(
            onClickListenerDelete: (PasswordWithType) -> Unit,
            passwordWithType: PasswordWithType,
            widget: View
        ) =
            onClickListenerDelete(passwordWithType)

        private fun invokeClickListener(
            onClickListener: (PasswordWithType) -> Unit,
            passwordWithType: PasswordWithType,
            widget: View
        ) =
            onClickListener(passwordWithType)
    }

    fun bind(
        passwordWithType: PasswordWithType,
        onClickListener: (PasswordWithType) -> Unit,
        onClickListenerEdit: (PasswordWithType) -> Unit,
        onClickListenerDelete: (PasswordWithType) -> Unit
    ) {
        password = passwordWithType

        context.run {
            val fallbackIconName = "${getString(R.string.ic_prefix)}ic_squarekey"

            // A type of 0 or less uses the square-key icon; otherwise the name comes from the
            // type's ICON, so an ICON of "Card" gives the prefix followed by "card" after
            // lowercasing.
            val typeIconName: String = if (passwordWithType.password.type > 0)
                "${getString(R.string.ic_prefix)}${passwordWithType.type.ICON}"
            else
                fallbackIconName

            // With no default type, the name string must carry the resource type itself. An
            // unknown name yields 0, and getDrawable then throws Resources.NotFoundException.
            // Lowercasing with a fixed locale keeps the name the same on devices whose language
            // changes case rules, such as Turkish.
            val typeResId: Int = resources.getIdentifier(
                typeIconName.lowercase(Locale.ENGLISH),
                null,
                packageName
            )

            typeIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    typeResId,
                    null
                )
            )
        }

        nameView.text = passwordWithType.password.name

        // The edit and delete icons are resolved by name the same way on each bind, and the same
        // unknown-name case applies.
        context.run {
            val editResId = resources.getIdentifier(
                "${getString(R.string.ic_prefix)}ic_edit",
                null,
                packageName
            )
            editButton.setImageDrawable(ResourcesCompat.getDrawable(resources, editResId, null))

            val trashResId = resources.getIdentifier(
                "${getString(R.string.ic_prefix)}ic_delete",
                null,
                packageName
            )
            deleteButton.setImageDrawable(ResourcesCompat.getDrawable(resources, trashResId, null))
        }

        // Both branches set visibility because a recycled holder keeps its previous item's badge
        // state; GONE also frees the badge's space.
        if (passwordWithType.password.favorite) {
            favoriteBadge.apply {
                visibility = View.VISIBLE
            }
        } else {
            favoriteBadge.apply {
                visibility = View.GONE
            }
        }
        // Listeners are replaced on every bind, so each lambda captures the current item rather
        // than one the recycled row showed earlier.
        editButton.setOnClickListener {
            invokeEditListener(
                onClickListenerEdit,
                passwordWithType,
                it
            )
        }
        deleteButton.setOnClickListener {
            invokeDeleteListener(
                onClickListenerDelete,
                passwordWithType,
                it
            )
        }
        // A tap anywhere else on the row calls the plain click callback.
        itemView.setOnClickListener {
            invokeClickListener(
                onClickListener,
                passwordWithType,
                it
            )
        }
    }
}
