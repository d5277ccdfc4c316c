package app.chat4

import android.view.View

/**
 * Long press on a chat row: hands the row's position and chat to the adapter's long-click
 * listener (the chat actions menu).
 */
class ComponentBuilder(private val adapter: ChatListAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.longClickListener?.onItemClick(position, adapter.items[position])
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
