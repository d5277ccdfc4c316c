/*
 * Renders the reaction strip under a message, or hides it when the message has no reactions or is
 * of type UnSend. At most three reaction flags are bound, and a separate caption shows the total
 * count when it is above one.
 */
package com.jalmelia.fakeimess.ui.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tormetix.model.local.Message
import chat.model.MessageType
import app.binding.MessageItemBinding
import kotlin.math.max

class MessageEmotionLayout : LinearLayout {

    val binding: MessageItemBinding = MessageItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    fun setMessage(message: Message?) {
        message ?: return
        // Each element of reactions is a flag, and totalEmoji counts the flags that are set.
        val totalEmoji = message.reactions.count { it }
        visibility = if (totalEmoji > 0 && message.type != MessageType.UnSend) View.VISIBLE else View.GONE
        val binding = this.binding

        // With more than three flags set, a copy is bound with only the first three still set. For
        // example, flags true,false,true,true,true are bound as true,false,true,true,false.
        if (totalEmoji > 3) {
            val clone = message.copy()
            var count = 0
            clone.reactions.indices.forEach { index ->
                if (clone.reactions[index]) {
                    if (count >= 3) {
                        clone.reactions[index] = false
                    } else {
                        count++
                    }
                }
            }
            binding.setMessage(clone)

        } else {
            binding.setMessage(message)
        }

        binding.captionText.apply {
            // The caption takes the larger of the flag count and countEmotion and shows only when
            // that is above one; two flags with countEmotion 5 read 5.
            val total = max(message.reactions.count { it }, message.countEmotion)
            text = total.toString()
            visibility = if (total > 1) View.VISIBLE else View.GONE
        }
    }
}
