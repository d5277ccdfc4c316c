/*
 * Turns a list of ChatModel items into rows inflated from ChatItemBaseBinding. setData hands a new
 * list to submitList, and onBindViewHolder fills each row from items. Every row gets the
 * adapter-wide selectable flag as its pinned state. Only the last position is highlighted, and
 * each row gets a click listener that carries the adapter and that row's index.
 */
package app.chatlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingViewHolder
import app.recycler.adapter.BaseListAdapter
import com.tormetix.model.local.ChatModel
import app.binding.ChatItemBaseBinding as ItemPickMemberBinding

class PickMemberAdapter(
    @JvmField val selectable: Boolean,
    @JvmField val showHeader: Boolean,
) : BaseListAdapter<ChatModel>() {
    @JvmField
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PickMemberViewHolder(
            ItemPickMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PickMemberViewHolder) {
            holder.binding.apply {
                setPinned(selectable)
                // Compares against the current item count, so with 5 items only position 4 gets
                // true.
                setHighlighted(position == itemCount - 1)
                setChat(items[position])

                // The position is fixed at bind time, so the listener keeps that index until the
                // row is bound again.
                rootLayout.setOnClickListener(ChatItemClickListener(this@PickMemberAdapter, position))

            }
        }
    }

    fun setData(list: List<ChatModel>) = submitList(list)

    inner class PickMemberViewHolder(binding: ItemPickMemberBinding) : BindingViewHolder<ItemPickMemberBinding>(binding)
}
