/*
 * Shows ActionItem entries in a RecyclerView list, each row with an icon and a title, and reports
 * row clicks to the inherited item click listener. onCreateViewHolder inflates a TitleItemBinding
 * row, and onBindViewHolder fills it from the items list.
 */
package app.adapter

import actionmodel.ActionItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleItemBinding
import app.databinding.BindingViewHolder
import app.recycler.adapter.BaseListAdapter

class PrankItemAdapter: BaseListAdapter<ActionItem>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder, whatever the view
        // type.
        val itemViewHolder = holder as ItemViewHolder
        itemViewHolder.binding.apply {
            imIcon.setImageResource(items[position].icon)
            tvTitle.text = items[position].title
            // The lambda captures the position given at bind time, so the reported index is only
            // current until the row is rebound.
            llRoot.setOnClickListener { itemClickListener?.onItemClick(position, it, items[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            TitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ItemViewHolder(binding: TitleItemBinding) :
        BindingViewHolder<TitleItemBinding>(binding)
}
