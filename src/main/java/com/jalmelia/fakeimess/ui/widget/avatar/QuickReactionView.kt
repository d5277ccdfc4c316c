/*
 * Shows either a like icon or an emoji text in one avatar-shaped slot, as a quick-reaction marker.
 * The constructor inflates the layout, reads a boolean attribute that picks the small or regular
 * like drawable, and starts in the icon state. setByQuickReaction switches between emoji text and
 * the icon. setByChatModel forces the icon and tints it from the chat's color index. Neither
 * method clears the color filter, so a tint stays on the icon across later setByQuickReaction
 * calls.
 */
package com.jalmelia.fakeimess.ui.widget.avatar

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.widget.resizing.AutoResizeTextView
import com.tormetix.model.local.ChatModel
import androidx.core.content.ContextCompat

class QuickReactionView : ConstraintLayout {
    private val thumbUpImage: ImageView
    /**
     * Fixed once set in the constructor; it picks the small like drawable in both places where the
     * icon image is set.
     */
    private val small: Boolean

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.layout_avatar, this, true)

        val thumbUpImage: ImageView = this.findViewById(R.id.imThumbUp)
        this.thumbUpImage = thumbUpImage

        // A view built without an AttributeSet, such as one made in code, uses the regular-size
        // drawable.
        small = if (attr != null) {
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.QuickReactionView)

            // Index 0 is the first attribute in the R.styleable.QuickReactionView array. The typed
            // array is recycled once the value is read.
            typedArray.getBoolean(0, false).also {
                typedArray.recycle()
            }
        } else {
            false
        }

        setByQuickReaction(null)
    }

    /**
     * Null hides the text view; any other value shows it with that text. From API 26 the view with
     * this id is typed as AppCompatTextView, and below that as AutoResizeTextView.
     */
    private fun setAvatarText(text: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val textView = findViewById<AppCompatTextView>(R.id.tvNameAvatar)
            if (text == null) {
                textView.visibility = View.GONE
            } else {
                textView.apply {
                    visibility = View.VISIBLE
                    setText(text)
                }
            }
        } else {
            val textView = findViewById<AutoResizeTextView>(R.id.tvNameAvatar)
            if (text == null) {
                textView.visibility = View.GONE
            } else {
                textView.apply {
                    visibility = View.VISIBLE
                    setText(text)
                }
            }
        }


    }


    /**
     * Shows the icon, hides the emoji text, and tints the icon. Color indices below 8 take that
     * entry of list_solid_color. Indices 8 to 15 each select a gradient array and use its third
     * entry, at index 2, and any higher index falls back to the eighth gradient. For example,
     * index 10 tints with the third color of list_gradient_color_3. A null chat model tints with
     * color_accent.
     */
    fun setByChatModel(chatModel: ChatModel?) {
        thumbUpImage.apply {
            visibility = View.VISIBLE
            setImageResource(if (small) R.drawable.ic_emoji_like_small else R.drawable.ic_emoji_like)
        }
        setAvatarText(null)

        if (chatModel != null) {
            val colorResId = chatModel.colorIndex
            if (colorResId < 8) {
                thumbUpImage.setColorFilter(thumbUpImage.context.resources.getIntArray(R.array.list_solid_color)[colorResId])
            } else {
                val resources = when (chatModel.colorIndex) {
                    8 -> R.array.list_gradient_color_1
                    9 -> R.array.list_gradient_color_2
                    10 -> R.array.list_gradient_color_3
                    11 -> R.array.list_gradient_color_4
                    12 -> R.array.list_gradient_color_5
                    13 -> R.array.list_gradient_color_6
                    14 -> R.array.list_gradient_color_7
                    15 -> R.array.list_gradient_color_8
                    else -> R.array.list_gradient_color_8
                }
                thumbUpImage.setColorFilter(thumbUpImage.context.resources.getIntArray(resources)[2])
            }
        } else {
            thumbUpImage.setColorFilter(ContextCompat.getColor(thumbUpImage.context, R.color.color_accent))
        }
    }

    /**
     * A non-null emoji hides the icon and shows the emoji as text. Null restores the like icon for
     * the current size and hides the text, which is the state the constructor starts in.
     */
    fun setByQuickReaction(emoji: String?) {
        if (emoji != null) {
            thumbUpImage.visibility = View.GONE
            setAvatarText(emoji)
        } else {
            thumbUpImage.apply {
                visibility = View.VISIBLE
                setImageResource(if (small) R.drawable.ic_emoji_like_small else R.drawable.ic_emoji_like)
            }
            setAvatarText(null)
        }
    }

}
