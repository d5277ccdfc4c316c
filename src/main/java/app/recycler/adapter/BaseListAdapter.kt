/*
 * Base RecyclerView adapter that keeps its own copy of the items and exposes a nullable click
 * listener for subclasses. submitList replaces the whole contents and redraws everything.
 */
package app.recycler.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface ItemClickListener<T> {
        fun onItemClick(position: Int, view: View, item: T?)
    }

    @JvmField
    val items = ArrayList<T>()
    @JvmField
    var itemClickListener: ItemClickListener<T>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /** Same as submitList (the name most screens call). */
    fun setItems(list: List<T>?) = submitList(list)

    fun submitList(list: List<T>?) {
        // The elements are copied, so a later change to the caller's list does not alter what is
        // shown.
        items.clear()
        // Null and empty input both leave the adapter empty.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
