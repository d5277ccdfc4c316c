/*
 * Turns a chosen voice clip's duration into a Voice draft on the view model and publishes it. It
 * then opens the member picker for group chats, or otherwise adds the message directly.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.voice.AddVoiceDialog
import chat.model.MessageType

class ChatBotVoiceListener(private val screen: ChatBotScreen) : AddVoiceDialog.VoiceSelectedListener {
    override fun onVoiceChosen(duration: Long, isAotoVoice: Boolean) = with(screen.viewModel) {
        draft.messageType = MessageType.Voice
        draft.duration = duration
        draftLiveData.value = draft

        if (screen.args.chatModel.isGroup) {
            screen.showMemberPicker()
        } else {
            screen.viewModel.addMessage(null)
        }
    }
}
