package app.chat.adapter

import android.view.View

/**
 * R8-merged row click listener (target, position, kind). Kind 1: a chat-bot reply row or its
 * delete button was tapped; the adapter's item listener gets the position, the view and the item.
 */
class ChatItemClickListener(
    private val adapter: ChatAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The item is looked up at click time, at the position captured when the row was bound.
     */
    override fun onClick(view: View) {
        when (kind) {
            else -> adapter.itemClickListener?.onItemClick(position, view, adapter.items[position])
        }
    }
}

/** A group chat shows each reply's sender. */
val com.tormetix.model.local.ChatModel.isGroupChat: Boolean get() = groupChat

/** The sticker/photo image of a bot reply row. */
val app.binding.ImageItemBinding.imSticker: android.widget.ImageView get() = imageView
