/*
 * Turns a picked sticker path into a Sticker draft on the view model and publishes it. It then
 * opens the member picker for group chats, or otherwise adds the message directly with a null
 * argument.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.dialog.picker.PickStickerFragment
import chat.model.MessageType

class ChatBotStickerListener(private val screen: ChatBotScreen) : PickStickerFragment.StickerSelectListener {

    override fun onStickerSelected(path: String, isAutoSticker: Boolean) = with(screen.viewModel) {
        draft.messageType = MessageType.Sticker
        draft.content = path
        draftLiveData.value = draft

        if (screen.args.chatModel.isGroup) {
            screen.showMemberPicker()
        } else {
            screen.viewModel.addMessage(null)
        }
    }
}
