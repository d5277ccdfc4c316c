package app.recycler.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds its own copy of the items, which callers replace through submitList.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener<T> {
        fun onItemClick(position: Int, view: View, item: T?)
    }

    val items = mutableListOf<T>()
    var listener: ItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies elements into items, so later changes to the passed list do not show. Null or empty
     * input clears the list.
     */
    fun submitList(list: List<T>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
