/*
 * Shows a list of TYPES in TypeViewHolder cells. DiffUtil compares old and new lists, so only
 * changed rows are rebound. Every bind replays the list animation and forwards the click callback.
 */
package app.types.ui

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garbedor.hedgehog.R
import com.garbedor.hedgehog.data.database.models.TYPES

class TypesAdapter(
    private val onClickListener: (TYPES) -> Unit
) : ListAdapter<TYPES, TypeViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = holder.itemView
        // Set on every bind, so rebinds of a recycled holder animate again too.
        item.animation = AnimationUtils.loadAnimation(item.context, R.anim.list_anim)
        getItem(position)?.let { holder.bind(types = it, onClickListener = onClickListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder.create(parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TYPES>() {
            override fun areItemsTheSame(oldItem: TYPES, newItem: TYPES): Boolean {
                // Rows count as the same item when their IDs match, even if other fields differ.
                return oldItem.ID == newItem.ID
            }

            override fun areContentsTheSame(oldItem: TYPES, newItem: TYPES): Boolean {
                // Relies on TYPES.equals to decide whether a row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
