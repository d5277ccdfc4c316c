/*
 * Puts a picked sticker into the draft message, publishes it, and then either sends it or moves to
 * voice-call preparation. This is the same pattern PhotoPickedListener uses for media.
 */
package app.conversation

import app.dialog.picker.PickStickerFragment
import chat.model.MessageType
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class StickerPickedListener(
    private val screen: ConversationScreen
) : PickStickerFragment.StickerSelectListener {
    override fun onStickerSelected(path: String, last: Boolean) {
        screen.viewModel.run {
            draftMessage!!.also {
                it.type = MessageType.Sticker
                it.filePath = path
                it.isSent = last
            }.also {
                messageLiveData.setValue(it)
            }

            // last false sends right away; last true prepares a voice call when the chat has one
            // and otherwise sends with true.
            if (!last) {
                screen.viewModel.sendMessage(false, null, false)
            } else {
                if (screen.viewModel.conversation!!.chatModel.hasVoiceCall) {
                    screen.prepareMessage(false, MessageType.VoiceCall)
                } else {
                    screen.viewModel.sendMessage(true, null, false)
                }
            }
        }
    }

}
