package app.message

import android.view.View
import chat.messages.MessageAdapter

/**
 * R8-merged click lambdas of the conversation rows; kind 1 (the only one the rows use) hands the
 * row's position, view and message to the adapter's item click listener.
 */
class MessageOptionClickListener(
    private val adapter: MessageAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind takes this branch. getOrNull passes null for a position past the end of
        // items.
        when (kind) {
            else -> adapter.itemClickListener?.onItemClick(position, view, adapter.items.getOrNull(position))
        }
    }
}

/**
 * The blocked-notice row's click (kind 1): the row after the messages, with no message.
 */
class ActionClickListener(
    private val position: Int,
    private val kind: Int,
    private val adapter: MessageAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The blocked row comes after the messages, so getOrNull gives null for its position.
        when (kind) {
            else -> adapter.itemClickListener?.onItemClick(position, view, adapter.items.getOrNull(position))
        }
    }
}

/**
 * The time-header row's click (kind 1).
 */
class StickerClickListener(
    private val adapter: MessageAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A header position past the end of items passes null as the message.
        when (kind) {
            else -> adapter.itemClickListener?.onItemClick(position, view, adapter.items.getOrNull(position))
        }
    }
}
