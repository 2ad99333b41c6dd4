/*
 * Feeds a spinner one row per entry of images, pairing images[i] with the label values[i]. Rows
 * are inflated once and then recycled through a holder kept in the view's tag.
 */
package app.passwords2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.garbedor.hedgehog.R

class SortBySpinnerAdapter(
    private val context: Context,
    private val images: IntArray,
    private val values: Array<String>
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The count comes from images alone, so values must be at least as long, or getView throws an
     * index exception.
     */
    override fun getCount(): Int = images.size

    /**
     * Returns the drawable resource id, not the label.
     */
    override fun getItem(position: Int) = images[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val itemHolder: ItemHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.sort_by_spinner_dropdown_item, parent, false)
            itemHolder = ItemHolder(view)
            view.tag = itemHolder
        } else {
            view = convertView
            // A recycled view already carries the holder stored when it was first inflated, so the
            // child lookups are not repeated.
            itemHolder = view.tag as ItemHolder
        }
        itemHolder.title.text = values[position]
        itemHolder.icon.setImageResource(images[position])
        return view
    }

    private class ItemHolder(view: View) {
        val title: TextView = view.findViewById(R.id.title)
        val icon: ImageView = view.findViewById(R.id.icon)
    }
}
