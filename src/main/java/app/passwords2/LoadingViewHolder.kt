/*
 * Wraps the inflated loading row layout in a view holder that is never bound to data.
 */
package app.passwords2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garbedor.hedgehog.R

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): LoadingViewHolder {
            // Passing false lets RecyclerView attach the row itself, while parent still supplies
            // the layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_loading, parent, false)
            return LoadingViewHolder(view)
        }
    }
}
