/*
 * Shows the auto-reply messages of one chat in a RecyclerView, one row per AutoReplyTextModel.
 * Each item's message type ordinal is its view type, which picks both the inflated layout and the
 * holder subclass. Every holder first runs the shared bind in MessageViewHolder, which wires the
 * click listeners and writes a label naming the content kind and sender. It then fills its own
 * content view. The chat passed to the constructor decides whether sender names come from each
 * item or from the chat itself.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import app.binding.TitleBarBinding
import app.binding.TitleBarBinding2
import app.databinding.BindingViewHolder
import app.imageloader.loadAssetImage
import app.imageloader.loadLocalPhoto
import app.message.MessageTextLayout
import app.chat.adapter.ChatItemClickListener as ReactionClickListener
import app.recycler.adapter.BaseListAdapter
import app.chat.adapter.ChatItemClickListener as ThemeClickListener
import autoreply.AutoReplyTextModel
import com.faketextmessage.waprank.R
import com.tormetix.model.local.ChatModel

/**
 * Rows come from BaseListAdapter's items list, and the constructor's chat supplies the group flag
 * and the fallback sender name used in every row label.
 */
class ChatAdapter(private val chat: ChatModel) : BaseListAdapter<AutoReplyTextModel>() {

    /** The row click listener under the name the bot editor uses. */
    var listener: BaseListAdapter.ItemClickListener<AutoReplyTextModel>?
        get() = itemClickListener
        set(value) { itemClickListener = value }

    /**
     * Because the enum ordinal is the view type, the numbers 2, 3 and 4 in onCreateViewHolder and
     * in the label switch must stay in step with the enum's order; reordering its constants
     * changes which layout each message gets.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].messageType.ordinal
    }


    /**
     * Each branch calls the subclass's bind, which runs the shared MessageViewHolder.bind before
     * filling its own content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerViewHolder -> {
                holder.bind(position)
            }

            is TextViewHolder -> {
                holder.bind(position)
            }

            is StickerOutgoingViewHolder -> {
                holder.bind(position)
            }

            is VoiceViewHolder -> {
                holder.bind(position)
            }

            else -> {

            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Ordinals 2 and 3 share the sticker layout but load the image differently: 2 loads it as
        // a local photo and 3 as an asset. Ordinal 4 uses the voice layout, and any other value,
        // including 0 and 1, falls to the text layout.
        return when (viewType) {
            2 -> {
                val binding = DataBindingUtil.inflate<ImageItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_chat_bot_sticker, parent, false
                )
                StickerViewHolder(binding)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<ImageItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_chat_bot_sticker, parent, false
                )
                StickerOutgoingViewHolder(binding)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<TitleBarBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_chat_bot_voice, parent, false
                )
                VoiceViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<TitleBarBinding2>(
                    LayoutInflater.from(parent.context), R.layout.item_chat_bot_text, parent, false
                )
                TextViewHolder(binding)
            }
        }
    }

    private abstract inner class MessageViewHolder<V : ViewDataBinding>(binding: V) : BindingViewHolder<V>(binding) {
        /**
         * All three inflated layouts must contain llRoot, btDelete and tvFrom; a null from
         * findViewById assigned to these non-null fields throws while the holder is being
         * constructed.
         */
        protected val rootLayout: View = binding.root.findViewById(R.id.llRoot)
        protected val deleteButton: View = binding.root.findViewById(R.id.btDelete)
        protected val fromTextView: TextView = binding.root.findViewById(R.id.tvFrom)

        open fun bind(position: Int) {

            // Both aliases name ChatItemClickListener, so the row and its delete button each get a
            // separate instance holding this adapter, the bound position and 1.
            rootLayout.setOnClickListener(ThemeClickListener(this@ChatAdapter, position, 1))
            deleteButton.setOnClickListener(ReactionClickListener(this@ChatAdapter, position, 1))
            val showSenderNames = chat.isGroupChat

            val chatModel = items[position].chatModel

            // Sender names appear only in group chats, and only when the item carries its own
            // chatModel; otherwise the row names the chat itself. For example, in a group chat a
            // row whose chatModel is named X reads as from X, while the same row in a non-group
            // chat reads as from the chat's name.
            val name = if (showSenderNames) {
                if (chatModel != null) chatModel.name
                else chat.name
            } else chat.name

            val ctx = binding.root.context
            val messageContentType = when (items[position].messageType.ordinal) {
                2 -> {
                    // For ordinal 2 the duration tells photo from video: a duration of 0 or more
                    // is labelled video, and -1 or below is labelled photo.
                    if (items[position].duration > -1L) ctx.getString(R.string.video)
                    else ctx.getString(R.string.photo)
                }

                3 -> ctx.getString(R.string.sticker)
                4 -> ctx.getString(R.string.voice)
                else -> ctx.getString(R.string.text)
            }

            // The format string receives the content kind first and the sender name second.
            val item = ctx.getString(R.string.send_auto_from_member, messageContentType, name)
            fromTextView.text = item
        }
    }

    private inner class StickerViewHolder(binding: ImageItemBinding) : MessageViewHolder<ImageItemBinding>(binding) {
        override fun bind(position: Int) {
            super.bind(position)

            val imageView = binding.imSticker
            imageView.loadLocalPhoto(items[position].content)
        }
    }

    private inner class StickerOutgoingViewHolder(binding: ImageItemBinding) : MessageViewHolder<ImageItemBinding>(binding) {
        override fun bind(position: Int) {
            super.bind(position)

            val imageView = binding.imSticker
            imageView.loadAssetImage(items[position].content)
        }
    }

    private inner class VoiceViewHolder(binding: TitleBarBinding) : MessageViewHolder<TitleBarBinding>(binding) {
        override fun bind(position: Int) {
            super.bind(position)

            // The stored duration is formatted by formatElapsedTime before being placed into the
            // voice_duration string.
            binding.tvTitle.text =
                binding.root.context.getString(R.string.voice_duration, MessageTextLayout.formatElapsedTime(items[position].duration))
        }
    }

    private inner class TextViewHolder(binding: TitleBarBinding2) : MessageViewHolder<TitleBarBinding2>(binding) {
        override fun bind(position: Int) {
            super.bind(position)
            binding.titleText.text = items[position].content
        }

    }


}
