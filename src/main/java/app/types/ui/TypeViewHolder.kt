/*
 * Holds one grid cell that shows a TYPES item's NAME and an icon looked up by resource name.
 * create inflates the cell, and bind fills it and wires a click that passes the bound item to the
 * caller's callback.
 */
package app.types.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.TYPES
import java.util.Locale

class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = itemView.findViewById(R.id.type_title)
    private val iconView: ImageView = itemView.findViewById(R.id.type_icon)
    private val context = itemView.context
    private var types: TYPES? = null

    companion object {

        fun create(parent: ViewGroup): TypeViewHolder {
            // attachToRoot is false because RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.type_grid_viewholder, parent, false)
            return TypeViewHolder(view)
        }
    }

    fun bind(types: TYPES, onClickListener: (TYPES) -> Unit) {
        this.types = types
        nameView.text = types.NAME
        // Cleared first so a recycled holder never keeps the previous item's icon when this lookup
        // fails.
        iconView.setImageDrawable(null)
        try {
            // The resource name is the type_icon string followed by ICON, lowercased with
            // Locale.ENGLISH so the result does not change with the device locale.
            val iconName = context.getString(R.string.type_icon) + types.ICON
            // getIdentifier returns 0 when no match exists; getDrawable then throws, the catch
            // swallows it, and the icon stays empty.
            val resID = context.resources
                .getIdentifier(iconName.lowercase(Locale.ENGLISH), null, context.packageName)
            val drawable = ResourcesCompat.getDrawable(
                context.resources, resID, null
            )
            iconView.setImageDrawable(drawable)
        } catch (e: Exception) {
        }
        itemView.setOnClickListener { dispatchClick(onClickListener, types, it) }
    }

    private fun dispatchClick(onClickListener: (TYPES) -> Unit, types: TYPES, view: View) {
        onClickListener(types)
    }
}
