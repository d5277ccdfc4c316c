/*
 * Turns a list of chat models into conversation rows followed by one footer row. Chats use view
 * type 1 and the footer uses type 0. onBindViewHolder fills each conversation row in separate
 * passes over items[position]: avatar and name, mute icon, date colour, delivery icon or
 * new-message marker, a preview line built in a SpannableStringBuilder, and the date or time
 * label. Click and long-click handlers are created on every bind with the bound position.
 * BaseListAdapter holds the list, and updateItems replaces it.
 */
package app.chat4

import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.AppViewHelpers
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseListAdapter
import app.imageloader.loadAvatar
import app.imageloader.setChatName
import com.faketextmessage.waprank.R
import com.tormetix.model.local.ChatModel
import app.binding.ItemChatFooterBinding
import app.binding.ItemConversationBinding
import app.adapter.ItemClickAdapter
import app.message.MessageTextLayout
import prefs.Contact
import status.StatusMapper
import app.ui.UiUtils
import app.databinding.BindingViewHolder
import java.util.Locale

/**
 * preferences supplies the user's display name for the preview of a one-to-one chat that has no
 * messages yet.
 */
class ChatListAdapter(val preferences: Contact) : BaseListAdapter<ChatModel>() {

    /**
     * Nullable, so any code that invokes it has to handle the case where no caller has assigned a
     * listener.
     */
    var longClickListener: OnItemClickListener? = null

    // One footer row follows the chats, but only when there is at least one chat
    override fun getItemCount(): Int {
        // For example, three chats give four rows: positions 0 to 2 are chats and position 3 is
        // the footer. An empty list gives 0 rows, so no lone footer is shown.
        return if (items.size == 0) 0 else items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The position equal to items.size is the footer (type 0) and every other position is a
        // chat (type 1). Because of getItemCount, the footer position exists only when items is
        // not empty.
        return if (position == items.size) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates a conversation row and any other type inflates the footer. attachToRoot
        // is false because RecyclerView attaches the view itself.
        return if (viewType == 1) {
            val binding = ItemConversationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            MessageViewHolder(binding)
        } else {
            val binding = ItemChatFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FooterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            val binding = holder.binding
            val root = binding.root

            // Extra top spacing for the first row only
            val layoutParams = root.layoutParams as RecyclerView.LayoutParams
            // AppViewHelpers.dpToPx(8) supplies the margin for the first row; every other row is reset to 0
            // because recycled views keep their previous layout params.
            layoutParams.topMargin = if (position == 0) AppViewHelpers.dpToPx(8) else 0
            // Assigning layoutParams back makes the view request a layout with the changed margin.
            root.layoutParams = layoutParams

            val avatarView = binding.avatarView
            avatarView.loadAvatar(items[position])

            val tvName = binding.tvName
            tvName.setChatName(items[position])

            // Every bind sets the mute icon to VISIBLE or GONE, so a recycled row from a muted
            // chat does not keep its icon.
            binding.imMute.setVisibility(if (items[position].isMuted) View.VISIBLE else View.GONE)

            val tvDateTime = binding.tvDateTime
            val model = items[position]
            val lastMsg = model.lastMessage
            // Only an incoming last message with status 3 gets color_unread. Outgoing messages,
            // other statuses and chats with no message all get the secondary text colour. Each
            // branch sets a colour because recycled views keep the old one.
            if (lastMsg != null) {
                if (lastMsg.isIncoming) {
                    if (lastMsg.status == 3) {
                        tvDateTime.setTextColor(ContextCompat.getColor(tvDateTime.context, R.color.color_unread))
                    } else {
                        tvDateTime.setTextColor(UiUtils.getSecondaryTextColor(tvDateTime.context))
                    }
                } else {
                    tvDateTime.setTextColor(UiUtils.getSecondaryTextColor(tvDateTime.context))
                }
            } else {
                tvDateTime.setTextColor(UiUtils.getSecondaryTextColor(tvDateTime.context))
            }

            val modelChat = items[position]
            val msg = modelChat.lastMessage
            val imSendStatus = binding.imSendStatus
            val tvNewMessage = binding.tvNewMessage
            val context = root.context
            // There are three cases. With no message, both views are hidden. With an outgoing
            // message, the send icon is shown and the marker hidden. With an incoming message, the
            // icon is hidden and the marker is shown unless status is 4.
            if (msg == null) {
                imSendStatus.setVisibility(View.GONE)
                tvNewMessage.setVisibility(View.GONE)
            } else if (!msg.isIncoming) {
                tvNewMessage.setVisibility(View.GONE)
                imSendStatus.setVisibility(View.VISIBLE)
                // The mapped status picks the icon: 0 gives not_send, 2 or 3 gives deliver, and
                // any other value gives send. The !! depends on lastMessage being the same
                // non-null value checked through msg.
                val mappedStatus = StatusMapper.map(modelChat.lastMessage!!.status)
                if (mappedStatus != 0) {
                    if (mappedStatus != 2 && mappedStatus != 3) {
                        imSendStatus.setImageResource(R.drawable.ic_message_status_send)
                        imSendStatus.setColorFilter(UiUtils.getSecondaryTextColor(context))
                    } else {
                        imSendStatus.setImageResource(R.drawable.ic_message_status_deliver)
                        // The tint uses the raw status, not the mapped one. For example, a mapped
                        // value of 2 with a raw status other than 4 stays in the secondary colour.
                        if (items[position].lastMessage!!.status == 4) {
                            imSendStatus.setColorFilter(ContextCompat.getColor(context, R.color.color_read))
                        } else {
                            imSendStatus.setColorFilter(UiUtils.getSecondaryTextColor(context))
                        }
                    }
                } else {
                    imSendStatus.setImageResource(R.drawable.ic_message_status_not_send)
                    imSendStatus.setColorFilter(UiUtils.getSecondaryTextColor(context))
                }
            } else {
                imSendStatus.setVisibility(View.GONE)
                // For an incoming message, the marker is hidden only when the raw status is 4.
                if (modelChat.lastMessage!!.status == 4) {
                    tvNewMessage.setVisibility(View.GONE)
                } else {
                    tvNewMessage.setVisibility(View.VISIBLE)
                }
            }

            val context2 = root.context
            val chatModel = items[position]
            val contact = preferences

            // Preview line for the last message of the chat
            val spannableStringBuilder = SpannableStringBuilder()

            val lastMsgFinal = chatModel.lastMessage
            val chatIsGroup = chatModel.isGroup

            // With no last message, a group shows created_this_group with the chat name. A
            // one-to-one chat shows friends_on with the display name from preferences.
            if (lastMsgFinal == null) {
                val groupName = if (chatIsGroup) chatModel.name else {
                    if (chatModel.name.isNullOrEmpty()) chatModel.phoneNumber else chatModel.name
                }

                val text = if (chatIsGroup) {
                    context2.resources.getString(R.string.created_this_group, groupName)
                } else {
                    context2.resources.getString(R.string.friends_on, contact.displayName())
                }
                spannableStringBuilder.append(text)
            } else {
                // The branch is on the enum ordinal, so it depends on the declaration order of the
                // message type. Ordinal 1 is text, 2 to 4 are labelled media with an icon, 5 is an
                // unsent message, and any other ordinal, including 0, falls to empty_last_message.
                when (lastMsgFinal.type.ordinal) {
                    1 -> {
                        // Incoming group text becomes the sender name, ": ", then the text.
                        // Incoming one-to-one text is shown as is. Outgoing text is always
                        // prefixed with "You: ", in groups and one-to-one chats alike.
                        val msgText = if (lastMsgFinal.isIncoming) {
                            if (chatIsGroup) {
                                lastMsgFinal.sender!!.name + ": " + lastMsgFinal.text
                            } else {
                                lastMsgFinal.text
                            }
                        } else {
                            String.format(Locale.US, "You: %s", lastMsgFinal.text)
                        }
                        spannableStringBuilder.append(msgText)
                    }
                    2, 3, 4 -> {
                        // Ordinal 3 gives the sticker label and ordinal 4 gives the formatted
                        // duration. Ordinal 2 gives the video label when duration is above -1, and
                        // the photo label otherwise.
                        val (labelText, iconResId) = when (lastMsgFinal.type.ordinal) {
                            3 -> context2.resources.getString(R.string.sticker) to R.drawable.ic_sticker_18
                            4 -> MessageTextLayout.formatElapsedTime(lastMsgFinal.duration) to R.drawable.ic_voice_18
                            else -> if (lastMsgFinal.duration > -1L) {
                                context2.resources.getString(R.string.video) to R.drawable.ic_video_18
                            } else {
                                context2.resources.getString(R.string.photo) to R.drawable.ic_photo_18
                            }
                        }

                        // The prefix appears only in groups: the sender name for incoming messages
                        // and "You" for outgoing ones. Unlike text, outgoing media in a one-to-one
                        // chat has no "You" prefix.
                        val senderPrefix = if (lastMsgFinal.isIncoming) {
                            if (chatIsGroup) lastMsgFinal.sender!!.name else null
                        } else {
                            if (chatIsGroup) "You" else null
                        }

                        if (senderPrefix != null) {
                            spannableStringBuilder.append("$senderPrefix: ")
                        }
                        // Two spaces, the first of which is replaced by the icon
                        spannableStringBuilder.append("  ")
                        val drawable = ImageSpan(context2, iconResId)
                        // The span covers length-2 to length-1, which is the first of the two
                        // spaces. For example, after "You: " (5 chars) plus two spaces the length
                        // is 7, so the icon replaces index 5 and index 6 stays as a gap before the
                        // label.
                        spannableStringBuilder.setSpan(drawable, spannableStringBuilder.length - 2, spannableStringBuilder.length - 1, 0)
                        spannableStringBuilder.append(labelText)
                    }
                    5 -> {
                        // For an incoming message, the name is the sender's in a group and the
                        // chat name in a one-to-one chat. For an outgoing message it is the you
                        // string. The direction also picks which unsent-message resource wraps
                        // that name.
                        val senderName = if (lastMsgFinal.isIncoming) {
                            if (chatIsGroup) lastMsgFinal.sender!!.name else chatModel.name
                        } else {
                            context2.getString(R.string.you)
                        }

                        spannableStringBuilder.append(context2.getString(if (lastMsgFinal.isIncoming) R.string.friend_unsent_a_message else R.string.you_unsent_a_message, senderName))
                    }
                    else -> {
                        // The phone number stands in when the name is null or empty, but a group
                        // always uses its name.
                        val userName = if (chatModel.name.isNullOrEmpty()) chatModel.phoneNumber else chatModel.name
                        val groupName = if (chatIsGroup) chatModel.name else userName
                        spannableStringBuilder.append(context2.getString(R.string.empty_last_message, groupName))
                    }
                }
            }
            binding.tvMessage.setText(spannableStringBuilder)

            // Today's chats show the time of the last message instead of the day label
            var dateText = MessageTextLayout.formatDayLabel(context2, chatModel.lastActivity, false)
            // Both strings are lowercased with Locale.ROOT, so differences in case between the day
            // label and the today resource don't matter. When there is no last message, the day
            // label is kept.
            if (dateText.lowercase(Locale.ROOT) == context2.getString(R.string.today).lowercase(Locale.ROOT)) {
                if (items[position].lastMessage != null) {
                    dateText = MessageTextLayout.formatHourMinute(items[position].lastMessage!!.timestamp)
                }
            }
            tvDateTime.setText(dateText)

            // Both listeners are rebuilt on every bind with the position as bound, so they carry
            // that position rather than looking it up at click time.
            binding.layoutRoot.setOnClickListener(ItemClickAdapter(this, position, 1))
            binding.layoutRoot.setOnLongClickListener(ComponentBuilder(this, position))
        } else if (holder is FooterViewHolder) {
            val binding = holder.binding
            val tvMessage = binding.endToEndText
            val context3 = binding.root.context
            // The footer text is built from chat_list_footer and the lowercased
            // en_to_end_encrypted string through UiUtils.buildImageTextSpan.
            tvMessage.setText(UiUtils.buildImageTextSpan(context3, binding.root.context.getString(R.string.chat_list_footer), binding.root.context.getString(R.string.en_to_end_encrypted).lowercase(Locale.ROOT)))
        }
    }

    /**
     * Passes the list straight to submitList, including null.
     */
    fun updateItems(list: List<ChatModel>?) = submitList(list)

    inner class FooterViewHolder(binding: ItemChatFooterBinding) : BindingViewHolder<ItemChatFooterBinding>(binding)

    inner class MessageViewHolder(binding: ItemConversationBinding) : BindingViewHolder<ItemConversationBinding>(binding)

    /**
     * As a fun interface it can be given as a lambda that takes the position and the ChatModel.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, chatModel: ChatModel)
    }
}
