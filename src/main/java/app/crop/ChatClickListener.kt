package app.crop

import android.view.View
import app.chat2.ChatBotStickerListener
import app.dialog.picker.PickStickerFragment
import app.reaction.popup.ReactionPopup
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 2: the reaction popup's third choice; 4: the chat-bot editor's sticker button.
 */
class ChatClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val popup = target as ReactionPopup
                // The popup is dismissed before the listener acts on position 2.
                popup.dismiss()
                popup.listener?.onPositionSelected(2)
            }
            else -> {
                val screen = target as ChatBotScreen
                val dialog = PickStickerFragment()
                // An empty Bundle gives the picker arguments with no options set.
                dialog.arguments = android.os.Bundle()
                dialog.listener = ChatBotStickerListener(screen)
                dialog.show(screen.childFragmentManager, "Pick-Sticker")
            }
        }
    }
}
