/*
 * Shows call messages as a RecyclerView list framed by a header row at position 0 and a footer row
 * after the last call, so adapter positions run one ahead of indices into items. getItemViewType
 * picks the row kind from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills call rows from items[position - 1] and sets the footer's encryption text.
 * The header row gets no data. An empty list shows no rows at all, not even the header or footer.
 */
package app.chat4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AudioCallViewsBinding
import app.binding.EndToEndBaseBinding
import app.binding.SimpleLayoutBaseBinding
import app.databinding.BindingViewHolder
import app.imageloader.loadAvatar
import app.message.MessageTextLayout
import app.recycler.adapter.BaseListAdapter
import app.ui.UiUtils
import chat.model.MessageType
import com.faketextmessage.waprank.R
import com.tormetix.model.local.Message

class CallHistoryAdapter : BaseListAdapter<Message>() {
    // 2 = header, 1 = footer, 0 = call row
    override fun getItemViewType(position: Int): Int {
        // The footer check runs first. With 3 items the count is 5: position 0 is the header, 1 to
        // 3 are calls and 4 is the footer.
        if (position == items.size + 1) return 1
        return if (position == 0) 2 else 0
    }

    override fun getItemCount(): Int {
        // The two extra rows are the header and the footer, and they are added only when there is
        // at least one call.
        return if (items.size == 0) 0 else items.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatCallViewHolder) {
            val chatHolder = holder
            // This shifts past the header row, so adapter position 1 reads items[0].
            val index = position - 1
            val binding = chatHolder.binding
            binding.avatarImage.loadAvatar(items[index].sender)
            val sender = items[index].sender!!
            // A group chat always shows its name. Other senders show their name, or their phone
            // number when the name is null or empty.
            val name: String? = if (sender.groupChat) sender.name else if (sender.name.isNullOrEmpty()) sender.phone else sender.name
            binding.subtitleText.text = name
            // Only MessageType.VoiceCall gets the call icon; every other message type gets the
            // video call icon.
            binding.backButton.setImageResource(if (items[index].messageType == MessageType.VoiceCall) R.drawable.ic_message_call else R.drawable.ic_message_video_call)
            binding.expandImage.setImageResource(if (items[index].isReceived) R.drawable.ic_in_coming_call_18 else R.drawable.ic_out_going_call_18)
            // The date gets a count prefix only above one, with no space after it. For example,
            // countEmotion 3 gives "(3)" followed by the relative date.
            binding.titleText.text = if (items[index].countEmotion > 1) "(" + items[index].countEmotion + ")" + UiUtils.formatRelativeDate(items[index].time, binding.root.context) else UiUtils.formatRelativeDate(items[index].time, binding.root.context)
            // The listener gets the item index, not the adapter position.
            val clickListener = ChatCallClickListener(this, index)
            binding.blurLayout.setOnClickListener(clickListener)
        } else if (holder is CallHeaderViewHolder) {
        } else {
            val binding = (holder as CallFooterViewHolder).binding
            // The footer text is built from two string resources, the second lowercased.
            binding.endToEndView.text = UiUtils.buildImageTextSpan(binding.root.context, binding.root.context.getString(R.string.call_list_footer), binding.root.context.getString(R.string.en_to_end_encrypted).lowercase())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 0 inflates a call row and 1 the footer. Any other value, which here is 2,
        // inflates the header.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<AudioCallViewsBinding>(LayoutInflater.from(parent.context), R.layout.item_chats_call, parent, false)
            holder = ChatCallViewHolder(binding)
        } else if (viewType == 1) {
            val binding = DataBindingUtil.inflate<EndToEndBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_call_footer, parent, false)
            holder = CallFooterViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<SimpleLayoutBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_call_header, parent, false)
            holder = CallHeaderViewHolder(binding)
        }
        return holder
    }

    internal inner class ChatCallViewHolder(binding: AudioCallViewsBinding) : BindingViewHolder<AudioCallViewsBinding>(binding)
    internal inner class CallHeaderViewHolder(binding: SimpleLayoutBaseBinding) : BindingViewHolder<SimpleLayoutBaseBinding>(binding)
    internal inner class CallFooterViewHolder(binding: EndToEndBaseBinding) : BindingViewHolder<EndToEndBaseBinding>(binding)
}
