package app.chat4

import android.view.View

/**
 * A tap on a call-history row: hands the call message at index to the adapter's item listener.
 */
class ChatCallClickListener(private val adapter: CallHistoryAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is looked up at click time, at the index captured when the row was bound.
        adapter.itemClickListener?.onItemClick(index, view, adapter.items[index])
    }
}
