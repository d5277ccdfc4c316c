/*
 * Binds a chat's messages to RecyclerView rows, picking each row's layout from its message type
 * ordinal and adding one blocked-notice row when the attached chat model is blocked.
 * onCreateViewHolder maps the view type to a holder, and onBindViewHolder passes the position to
 * that holder. The text, media, sticker and voice holders extend BaseViewHolder, whose bind sets
 * margins, sides, sender name, send status and time before the subclass fills its own bubble.
 * Every holder reads the adapter's items and chatModel, so chatModel must be set before any
 * received message is bound.
 */
package chat.messages

import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.AppViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.widget.avatar.MessageEmotionLayout
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.message.StickerClickListener
import app.message.ActionClickListener
import app.imageloader.loadSizedImageFile as bindPreviewMessage
import app.imageloader.loadAssetImage as bindSticker
import app.imageloader.loadAvatar as bindUserProfile
import app.databinding.BindingViewHolder
import app.message.MessageOptionClickListener
import app.message.MessageTextLayout
import app.util.CommonUtils
import app.util.EmojiCodePoints
import app.util.ChatUtils
import app.ui.UiUtils
import status.StatusMapper
import app.recycler.adapter.BaseListAdapter
import app.binding.ChatBubbleBinding
import app.binding.ChatBubbleBinding2
import app.binding.BubbleMessageBinding
import app.binding.CardBindingBase
import app.binding.ItemChatMessageBinding
import app.binding.SimpleContainerBaseBinding
import prefs.Contact
import chat.model.MessageType

/**
 * screenSize is handed to the text-width and image-preview sizing helpers. contact supplies the
 * end-to-end header title on the time row and the avatar on outgoing voice rows.
 */
class MessageAdapter(
    val screenSize: Point,
    val contact: Contact
) : BaseListAdapter<Message>() {

    /**
     * It stays null until assigned from outside. The bind paths for received messages read it with
     * !!, so it must be assigned before such rows bind.
     */
    var chatModel: ChatModel? = null

    /**
     * A blocked chat gets one extra row after all messages. For example, 5 messages give 6 rows,
     * and position 5 is the notice.
     */
    override fun getItemCount(): Int {
        return if (chatModel?.isBlocked == true) {
            items.size + 1
        } else {
            items.size
        }
    }

    /**
     * View types are the ordinal of the message type, with 8 taken by the notice. With 5 messages
     * in a blocked chat, position 5 returns 8 and positions 0 to 4 return their ordinals. The
     * notice check must come first, because items has no entry at that last position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (chatModel?.isBlocked == true) {
            // the extra last row is the blocked notice
            if (position == itemCount - 1) {
                8
            } else items[position].type.ordinal
        } else items[position].type.ordinal
    }

    /**
     * Draws text messages, and removed messages shown in their place, on the left for received and
     * the right for sent. The text width is fitted so the time label still fits inside the bubble.
     */
    inner class TextViewHolder(
        binding: ChatBubbleBinding
    ) :
        BaseViewHolder<ChatBubbleBinding>(binding) {
        /**
         * Loaded once for each holder. It is put on the measuring paint so the time-width sample
         * is measured in the same font as the time label.
         */
        val typeface: Typeface =
            ResourcesCompat.getFont(binding.root.context, R.font.roboto_regular)!!


        /**
         * The base bind runs first for shared state. Then the text size is chosen, the room the
         * time needs is measured, and the bubble on the message's side is styled and sized.
         */
        override fun bind(position: Int) {
            super.bind(position)
            binding.apply {
                executePendingBindings()

                // true when every code point of the text is a known emoji
                val isEmoji =
                    if (!items[position].url.isNullOrEmpty()) {
                        val startCodePoint = 0
                        val endCodePoint = items[position].url!!.length
                        val countCodePoint =
                            items[position].url!!.codePointCount(startCodePoint, endCodePoint)
                        val listCodePoints = EmojiCodePoints.codePoints
                        (0 until countCodePoint).all { idx ->
                            listCodePoints.contains(
                                Integer.toHexString(
                                    items[position].url!!.codePointAt(
                                        items[position].url!!.offsetByCodePoints(0, idx)
                                    )
                                )
                            )
                        }
                    } else false

                val primaryColor = UiUtils.getPrimaryTextColor(root.context)
                val secondaryColor = UiUtils.getSecondaryTextColor(root.context)
                val isOwnMessage = !items[position].isReceived
                // This borrows the paint of the time TextView in leftEmotion and changes its text
                // size and typeface so it can measure a time-shaped sample. That TextView's own
                // paint is changed along the way.
                val tempPaint = leftEmotion.findViewById<TextView>(R.id.tvTimeStatus).paint
                val mainSize = root.context.resources.getDimension(R.dimen.sp_12)
                val timeTypeface = typeface
                tempPaint.apply {
                    textSize = mainSize
                    this.typeface = timeTypeface
                }
                // Sent messages reserve dp_18 plus dp_8 of extra width past the time text.
                // Received messages reserve nothing extra.
                val space = if (isOwnMessage) {
                    root.context.resources.getDimension(R.dimen.dp_18) +
                            root.context.resources.getDimension(R.dimen.dp_8)
                } else 0f
                // This is the measured width of the sample "00:00" at sp_12, plus the extra space.
                // fitMessageWidth receives it so the message text leaves that much room for the
                // time. For example, a 30px sample plus a 26px reserve gives 56px on a sent
                // message and 30px on a received one.
                val timePaddingEnd = tempPaint.measureText("00:00") + space
                if (items[position].isReceived) {
                    // A bubble shape is drawn unless bubbleStyle is 1 or 4. The same rule is used
                    // by every holder.
                    leftBubble.bubbleType =
                        items[position].bubbleStyle != 1 &&
                                items[position].bubbleStyle != 4

                    tvTimeLeft.apply {
                        // Only Text messages show their own content. Any other type reaching this
                        // holder is shown as a removed message, in a smaller italic
                        // secondary-colored line with a removed icon in front.
                        when (items[position].type) {
                            MessageType.Text -> {
                                if (isEmoji) {
                                    // single emoji
                                    paint.textSize = root.context.resources
                                        .getDimensionPixelSize(R.dimen.text_size_symbol)
                                        .toFloat()
                                } else {
                                    paint.textSize = root.context.resources
                                        .getDimensionPixelSize(R.dimen.text_size_body)
                                        .toFloat()
                                }
                                setTextColor(primaryColor)
                                // For text messages the body is stored in url. This side reads it
                                // with !!, so a Text message with a null url throws here.
                                text = items[position].url!!
                                typeface = ResourcesCompat
                                    .getFont(
                                        root.context,
                                        R.font.roboto_regular
                                    )
                            }
                            else -> {
                                paint.textSize = root.context.resources
                                    .getDimensionPixelSize(R.dimen.text_size_unsent)
                                    .toFloat()
                                setTextColor(secondaryColor)
                                typeface =
                                    ResourcesCompat
                                        .getFont(
                                            root.context,
                                            R.font.roboto_italic
                                        )
                                text = UiUtils.buildIconTextSpan(
                                    context = root.context,
                                    iconRes = R.drawable.ic_message_removed,
                                    text = MessageTextLayout.getRemovedMessageText(
                                        context = root.context,
                                        message = items[position]
                                    )
                                )
                            }
                        }

                        // The id given is the time view on the received side, so the text is
                        // fitted next to that label.
                        MessageTextLayout.fitMessageWidth(
                            paint,
                            root.context,
                            screenSize,
                            this,
                            R.id.tvTimeReceive,
                            items[position],
                            timePaddingEnd
                        )
                    }

                } else {
                    // Sent side: the same bubble rule, text size choice and removed-message
                    // handling as the received side, applied to the right-hand views.
                    rightBubble.bubbleType =
                        items[position].bubbleStyle != 1
                                && items[position].bubbleStyle != 4
                    val outgoingTextPrimaryColor =
                        UiUtils.getPrimaryTextColor(
                            root
                                .context
                        )

                    tvTimeRight.apply {
                        when (items[position].type) {
                            MessageType.Text -> {
                                if (isEmoji) {
                                    // single emoji
                                    paint.textSize = root.context.resources
                                        .getDimensionPixelSize(R.dimen.text_size_symbol)
                                        .toFloat()
                                } else {
                                    paint.textSize = root.context.resources
                                        .getDimensionPixelSize(R.dimen.text_size_body)
                                        .toFloat()
                                }
                                setTextColor(outgoingTextPrimaryColor)
                                text = items[position].url
                                typeface =
                                    ResourcesCompat
                                        .getFont(
                                            root.context,
                                            R.font.roboto_regular
                                        )
                            }
                            else -> {
                                paint.textSize = root.context.resources
                                    .getDimensionPixelSize(R.dimen.text_size_unsent)
                                    .toFloat()
                                setTextColor(secondaryColor)
                                text = UiUtils.buildIconTextSpan(
                                    context = root.context,
                                    iconRes = R.drawable.ic_message_removed,
                                    text = MessageTextLayout.getRemovedMessageText(
                                        context = root.context,
                                        message = items[position]
                                    )
                                )

                                typeface =
                                    ResourcesCompat
                                        .getFont(
                                            root.context,
                                            R.font.roboto_italic
                                        )
                            }
                        }

                        // The sent side fits against the myLayoutMemberSeen view instead of the
                        // received time view.
                        MessageTextLayout.fitMessageWidth(
                            paint,
                            root.context,
                            screenSize,
                            this,
                            R.id.myLayoutMemberSeen,
                            items[position],
                            timePaddingEnd
                        )
                    }
                }
            }
        }
    }

    /**
     * Has no bind of its own; onBindViewHolder fills its header card, click listener and date
     * subtitle directly.
     */
    inner class TimeViewHolder(
        binding: CardBindingBase
    ) : BindingViewHolder<CardBindingBase>(binding)

    /**
     * Used only for the extra row of a blocked chat; onBindViewHolder only attaches its click
     * listener.
     */
    inner class BlockedViewHolder(
        binding: SimpleContainerBaseBinding
    ) : BindingViewHolder<SimpleContainerBaseBinding>(binding)

    /**
     * Holds views that every message layout shares, looked up by id when the holder is built. Each
     * layout used by a subclass must contain all these ids, because a missing view would leave
     * null in a non-null property and fail at construction.
     */
    abstract inner class BaseViewHolder<V : ViewDataBinding>(binding: V) :
        BindingViewHolder<V>(binding) {
        val clMessage: View =
            binding.root.findViewById<View>(R.id.llRootMessage)
        val llLeft: ConstraintLayout =
            binding.root.findViewById<ConstraintLayout>(R.id.leftLlMessage)
        val llRight: ConstraintLayout =
            binding.root.findViewById<ConstraintLayout>(R.id.rightLlMessage)
        val memberName: TextView =
            binding.root.findViewById<TextView>(R.id.tvMemberName)
        val myMessageEmotionLayout: MessageEmotionLayout =
            binding.root.findViewById<MessageEmotionLayout>(R.id.rightMessageEmotionLayout)
        val leftMessageEmotionLayout: MessageEmotionLayout =
            binding.root.findViewById<MessageEmotionLayout>(R.id.leftMessageEmotionLayout)
        val ivStatus: ImageView =
            binding.root.findViewById<ImageView>(R.id.imSendStatus)
        val timeReceive: TextView =
            binding.root.findViewById<TextView>(R.id.tvTimeReceive)
        val timeSend: TextView =
            binding.root.findViewById<TextView>(R.id.tvTimeStatus)


        /**
         * The subclass bind calls this first. It resets each shared view fully on every call,
         * because holders are reused between positions and would otherwise keep an earlier
         * message's margins, visibility, icon or color.
         */
        open fun bind(position: Int) {
            val messageItem = items[position]

            // The listener captures the position at bind time, so it stays correct only while the
            // row is rebound after items are added or moved.
            clMessage.setOnClickListener(MessageOptionClickListener(this@MessageAdapter, position, 1))
            // The cast needs clMessage's parent to be a LinearLayout. Under any other parent it
            // throws ClassCastException.
            val layoutParams = clMessage.layoutParams as LinearLayout.LayoutParams
            // Spacing depends on the mapped bubble style. Mapped value 0 gets a 2dp top margin
            // only, 3 gets 2dp above and below, and every other value sets both margins to zero.
            when (StatusMapper.ordinalOf(items[position].bubbleStyle)) {
                0 -> {
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = AppViewHelpers.dpToPx(2)
                }
                3 -> {
                    layoutParams.bottomMargin = AppViewHelpers.dpToPx(2)
                    layoutParams.topMargin = AppViewHelpers.dpToPx(2)
                }
                else -> {
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = 0
                }
            }
            clMessage.layoutParams = layoutParams


            // Only one side of the row is visible. Received messages use the left layout and sent
            // ones the right.
            if (messageItem.isReceived) {
                llLeft.visibility = View.VISIBLE
                llRight.visibility = View.GONE
                // A sender name is possible only in a group, for a sender id other than -1, and
                // when the member object is present. Any failed condition hides the name, so a
                // recycled row does not keep an old name.
                if (chatModel!!.isGroup && messageItem.senderId != -1L && messageItem.member != null) {
                    memberName.text = ChatUtils.getDisplayName(messageItem.member!!)
                    // colorIndex indexes CommonUtils.colorHexes directly, so it must be within
                    // that array's bounds.
                    memberName.setTextColor(Color.parseColor(CommonUtils.colorHexes[messageItem.member!!.colorIndex]))
                    // the sender name is shown only on bubble styles 1 and 4
                    if (messageItem.bubbleStyle == 1 || messageItem.bubbleStyle == 4) {
                        memberName.visibility = View.VISIBLE
                    } else
                        memberName.visibility = View.GONE
                } else memberName.visibility = View.GONE
            } else {
                llLeft.visibility = View.GONE
                llRight.visibility = View.VISIBLE
            }


            // The filter is cleared before each branch sets a new one, so a recycled row does not
            // keep the previous tint.
            ivStatus.clearColorFilter()
            // The icon is chosen from the mapped send status. Mapped 0 shows the not-sent icon, 2
            // or 3 shows the delivered icon, and any other value shows the sent icon.
            when (StatusMapper
                .ordinalOf(items[position].sendStatus)) {
                0 -> {
                    ivStatus.setImageResource(R.drawable.ic_message_status_not_send)
                    ivStatus.setColorFilter(UiUtils.getSecondaryTextColor(binding.root.context))
                }
                2, 3 -> {
                    ivStatus.setImageResource(R.drawable.ic_message_status_deliver)
                    // Inside the delivered branch, only a raw sendStatus of 4 gets the read color.
                    // Every other status keeps the secondary text color.
                    if (messageItem.sendStatus == 4) {
                        ivStatus.setColorFilter(
                            ContextCompat.getColor(binding.root.context, R.color.color_read)
                        )
                    } else ivStatus.setColorFilter(UiUtils.getSecondaryTextColor(binding.root.context))
                }
                else -> {
                    ivStatus.setImageResource(R.drawable.ic_message_status_send)
                    ivStatus.setColorFilter(UiUtils.getSecondaryTextColor(binding.root.context))
                }
            }

            // The time and emotion layout are set only on the visible side, and the hidden side's
            // views are left as they were.
            val time = MessageTextLayout.formatTime(messageItem.timestamp)
            if (messageItem.isReceived) {
                leftMessageEmotionLayout.setMessage(messageItem)
                timeReceive.text = time
            } else {
                myMessageEmotionLayout.setMessage(messageItem)
                timeSend.text = time
            }
        }
    }

    /**
     * Draws image and video previews on either side. A duration above -1 marks a playable item,
     * which gets a play icon, a duration label and its own sizing.
     */
    inner class MediaViewHolder(
        binding: BubbleMessageBinding
    ) :
        BaseViewHolder<BubbleMessageBinding>(binding) {


        override fun bind(position: Int) {
            super.bind(position)
            binding.apply {
                executePendingBindings()

                // For playable items, the width is 300dp with ratio 0.45. For other media,
                // landscape gives 300dp with 0.56 and portrait gives 360dp with 0.6. Both values
                // go to bindPreviewMessage together with screenSize and the message's mediaMode.
                val containerWidth: Int
                val triggerRegionRatio: Float
                // width of image
                if (items[position].duration > -1) {
                    containerWidth = AppViewHelpers.dpToPx(300)
                    triggerRegionRatio = 0.45f
                } else {
                    val isLandScape = UiUtils.isLandscape(root.context.resources)
                    if (isLandScape) {
                        containerWidth = AppViewHelpers.dpToPx(300)
                        triggerRegionRatio = 0.56f
                    } else {
                        containerWidth = AppViewHelpers.dpToPx(360)
                        triggerRegionRatio = 0.6f

                    }
                }
                if (items[position].isReceived) {
                    leftBubble.bubbleType =
                        items[position].bubbleStyle != 1 &&
                                items[position].bubbleStyle !=
                                4
                    // The media location comes from url with !!, so a media message without a url
                    // throws here.
                    leftImage.bindPreviewMessage(
                        items[position].url!!,
                        screenSize,
                        triggerRegionRatio,
                        containerWidth,
                        items[position].mediaMode
                    )

                    // Both views are hidden for non-playable media so a recycled row does not keep
                    // an old play icon or duration.
                    if (items[position].duration > -1L) {
                        leftPlay.visibility = View.VISIBLE
                        leftDuration.visibility = View.VISIBLE
                        leftDuration.text = MessageTextLayout.formatDuration(
                            items[position].duration
                        )
                    } else {
                        leftPlay.visibility = View.GONE
                        leftDuration.visibility = View.GONE
                    }
                } else {
                    rightBubble.bubbleType =
                        items[position].bubbleStyle != 1 &&
                                items[position].bubbleStyle !=
                                4
                    rightImage.bindPreviewMessage(
                        items[position].url!!,
                        screenSize,
                        triggerRegionRatio,
                        containerWidth,
                        items[position].mediaMode
                    )
                    if (items[position].duration > -1L) {
                        rightPlay.visibility = View.VISIBLE
                        rightDuration.visibility = View.VISIBLE
                        rightDuration.text = MessageTextLayout.formatDuration(
                            items[position].duration
                        )
                    } else {
                        rightPlay.visibility = View.GONE
                        rightDuration.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Draws stickers loaded from assets by the message url. Only received stickers get a bubble
     * setting, and that side alone depends on chatModel.
     */
    inner class StickerViewHolder(
        binding: ChatBubbleBinding2
    ) :
        BaseViewHolder<ChatBubbleBinding2>(binding) {
        override fun bind(position: Int) {
            super.bind(position)
            binding.apply {
                executePendingBindings()
                val isLeftSticker = items[position].isReceived
                if (isLeftSticker) {
                    val hasBubble =
                        items[position].bubbleStyle !=
                                1 &&
                                items[position].bubbleStyle !=
                                4
                    leftBubble.bubbleType = hasBubble
                    // The left bubble is shown only when the style gives no bubble shape and the
                    // chat is a group. In every other case it is hidden.
                    leftBubble.visibility =
                        if (!hasBubble
                            && chatModel!!.isGroup
                        ) View.VISIBLE else View.GONE
                    leftAvatar.bindSticker(items[position].url)
                } else {
                    rightAvatar.bindSticker(items[position].url)
                }
            }
        }
    }

    /**
     * Draws voice messages with a waveform, a duration and an avatar on whichever side the message
     * belongs to.
     */
    inner class VoiceViewHolder(
        binding: ItemChatMessageBinding
    ) :
        BaseViewHolder<ItemChatMessageBinding>(binding) {
        override fun bind(position: Int) {
            super.bind(position)
            binding.apply {
                executePendingBindings()
                if (items[position].isReceived) {
                    leftBubbleChatView.bubbleType =
                        items[position].bubbleStyle !=
                                1 &&
                                items[position].bubbleStyle !=
                                4
                    // In a group the avatar comes from the member who sent it; otherwise it comes
                    // from the chat itself.
                    if (chatModel!!.isGroup)
                        imVoiceAvatar.bindUserProfile(items[position].member)
                    else imVoiceAvatar.bindUserProfile(chatModel)
                    // The received side's waveform and duration text are filled by the
                    // MessageTextLayout helpers, and the duration uses the same formatter as
                    // media.
                    MessageTextLayout.bindRandomWaves(
                        leftMessage
                    )
                    tvLeftDuration.text =
                        MessageTextLayout.formatDuration(
                            items[position].duration
                        )
                } else {
                    rightBubbleChatView.bubbleType =
                        items[position].bubbleStyle !=
                                1 &&
                                items[position].bubbleStyle !=
                                4
                    MessageTextLayout.bindRandomWaves(
                        rightMessage
                    )
                    // The outgoing avatar always comes from the adapter's contact, not from the
                    // message or chat. Glide shows the default image while loading or on failure.
                    // A blank avatarUrl sets the default image directly, which also replaces any
                    // image left on a recycled row.
                    val contactItem = contact
                    if (!contactItem.avatarUrl().isBlank()) {
                        Glide
                            .with(imOwnerVoiceAvatar)
                            .load(contactItem.avatarUrl())
                            .placeholder(R.drawable.ic_account_default)
                            .error(R.drawable.ic_account_default)
                            .into(imOwnerVoiceAvatar)

                    } else
                        imOwnerVoiceAvatar.setImageResource(R.drawable.ic_account_default)

                    tvRightDuration.text =
                        MessageTextLayout.formatDuration(
                            items[position].duration
                        )
                }
            }
        }
    }

    /**
     * Type 0 is the time header, 2 media, 3 sticker, 4 voice and 8 the blocked notice. Every other
     * value, such as 1 or 5, falls through to the text layout, so text and removed-message rows
     * share TextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types are message type ordinals, 8 is the blocked notice
        return when (viewType) {
            0 -> TimeViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_time,
                    parent,
                    false
                )
            )
            2 -> MediaViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_media,
                    parent,
                    false
                )
            )

            3 -> StickerViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_sticker,
                    parent,
                    false
                )
            )

            4 -> VoiceViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_voice,
                    parent,
                    false
                )
            )
            8 -> BlockedViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_blocked,
                    parent,
                    false
                )
            )
            else -> TextViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message_text,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Message holders fill themselves through bind. The blocked and time holders have no bind, so
     * their views are set here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> {
                holder.bind(position)
            }
            is VoiceViewHolder -> {
                holder.bind(position)
            }
            is MediaViewHolder -> {
                holder.bind(position)
            }
            is BlockedViewHolder -> {
                holder.binding.apply {
                    // The position is captured when bound, in the same way as the message click
                    // listener.
                    rootLayout.setOnClickListener(ActionClickListener(position, 1, this@MessageAdapter))
                }
            }
            is StickerViewHolder -> {
                holder.bind(position)
            }
            is TimeViewHolder -> {
                holder.binding.apply {
                    // The header card appears only when the time row is at the top of the list. A
                    // time row at any later position shows just the date subtitle.
                    cardView.visibility =
                        if (position == 0) View.VISIBLE else View.GONE

                    // The click on the content area is handled by StickerClickListener, given the
                    // adapter, this position and the value 1.
                    val clickListener: View.OnClickListener = StickerClickListener(this@MessageAdapter, position, 1)
                    contentLayout.setOnClickListener(clickListener)
                    // The header puts the lock icon in front of a string formatted with the
                    // contact's title.
                    titleText.text = UiUtils.buildIconTextSpan(
                        context = root.context,
                        iconRes = R.drawable.ic_lock_end_to_end_message,
                        text = root.context.getString(R.string.header_end_to_end_message, contact.getTitle())
                    )


                    // today, yesterday or a weekday name for recent dates, otherwise the full date
                    fun parseTime(time: Long): String {
                        // The array is indexed by Calendar.DAY_OF_WEEK minus 1, so it needs at
                        // least seven entries in the order of Calendar's day constants.
                        val BODAs: Array<String> =
                            root.context.resources.getStringArray(R.array.day_of_week)
                        var st: String
                        // date1 is the current moment and date is the message time, both in the
                        // default time zone.
                        val date1 = Calendar.getInstance()
                        val date = Calendar.getInstance()
                        date.time = Date(time)
                        // This branch covers a message in a later year, or in the same year in the
                        // current or a later week. There, the weekday difference picks the label.
                        if (date1.get(Calendar.YEAR) < date.get(Calendar.YEAR) ||
                            date1.get(Calendar.YEAR) == date.get(Calendar.YEAR) && date1.get(
                                Calendar.WEEK_OF_YEAR
                            ) <= date.get(Calendar.WEEK_OF_YEAR)
                        ) {
                            // Example: today is Wednesday (4). A Tuesday message (3) gives diff 1
                            // and "yesterday". A Monday message (2) gives diff 2 and BODAs[1]. A
                            // diff of zero or less, such as the same day, gives "today".
                            val diff = date1.get(Calendar.DAY_OF_WEEK) - date.get(
                                Calendar.DAY_OF_WEEK
                            )
                            if (diff > 0) {
                                if (diff == 1) {
                                    st = root.context.getString(R.string.yesterday)
                                } else {
                                    st = BODAs[date.get(Calendar.DAY_OF_WEEK) - 1]
                                }
                            } else {
                                st = root.context.getString(R.string.today)
                            }
                        } else if (date1.get(Calendar.YEAR) == date.get(
                                Calendar.YEAR
                            ) && date1.get(Calendar.DAY_OF_YEAR) <= date.get(
                                Calendar.DAY_OF_YEAR
                            ) + 7
                        ) {
                            st = BODAs[date.get(Calendar.DAY_OF_WEEK) - 1]
                        } else {
                            // All older dates use the full month name, a two-digit day and a
                            // four-digit year. Locale.US is fixed, so month names stay in English
                            // whatever the device locale.
                            st = SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(time)
                        }
                        return st
                    }
                    // The subtitle shows the label for the timestamp of the message at this row's
                    // position.
                    subtitleText.text =
                        parseTime(items[position].timestamp)
                }
            }
        }
    }
}
