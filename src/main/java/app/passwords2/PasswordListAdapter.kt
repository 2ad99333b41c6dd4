/*
 * Shows a mixed list of password rows and loading rows in a RecyclerView, using ListAdapter
 * diffing so only changed rows are updated. getItemViewType maps each item to type 0 or 1,
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder fills only password
 * rows. The three click callbacks given to the constructor are passed unchanged to each
 * PasswordViewHolder when it is bound.
 */
package app.passwords2

import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garbedor.hedgehog.R
import items.ListItem
import com.garbedor.hedgehog.domain.models.LoadingDomainModel
import com.garbedor.hedgehog.domain.models.PasswordWithType

class PasswordListAdapter(
    private val onClickListenerEdit: (password: PasswordWithType) -> Unit,
    private val onClickListenerDelete: (password: PasswordWithType) -> Unit,
    private val onClickListener: (password: PasswordWithType) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The same-item check decides moves, inserts and removals; the content check decides
         * whether a kept row is rebound.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> = object :
            DiffUtil.ItemCallback<ListItem>() {

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.hasSameId(newItem)

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.hasEqualContent(newItem)

        }

        /**
         * Passwords match by ID, any two loading entries match each other, and entries of
         * different kinds never match.
         */
        private fun ListItem.hasSameId(other: ListItem): Boolean =
            (this is PasswordWithType && other is PasswordWithType && this.password.ID == other.password.ID)
                || (this is LoadingDomainModel && other is LoadingDomainModel)

        /**
         * Only the password part is compared, so a change limited to the type of a
         * PasswordWithType does not cause a rebind.
         */
        private fun ListItem.hasEqualContent(other: ListItem): Boolean =
            (this is LoadingDomainModel && other is LoadingDomainModel)
                || (this is PasswordWithType && other is PasswordWithType && this.password == other.password)
    }

    private fun throwUnsupportedViewType(viewType: String): Nothing {
        throw IllegalStateException("unsupported view type: $viewType")
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is PasswordWithType -> 0
            is LoadingDomainModel -> 1
            // A null entry is drawn as a loading row, the same as a LoadingDomainModel.
            null -> 1
            else -> throwUnsupportedViewType(item.toString())
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows (type 1) fall through here and get no binding.
        when (getItemViewType(position)) {
            0 -> {
                holder.itemView.context.let {
                    // The fade-in animation is attached on every bind, recycled rows included.
                    holder.itemView.animation = AnimationUtils.loadAnimation(it, R.anim.fade_in)
                }

                val password = getItem(position)
                if (password != null && password is PasswordWithType)
                    (holder as? PasswordViewHolder)?.bind(
                        password,
                        onClickListener,
                        onClickListenerEdit,
                        onClickListenerDelete
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PasswordViewHolder.create(parent)
            1 -> LoadingViewHolder.create(parent)
            else -> throwUnsupportedViewType(viewType.toString())
        }
    }
}
