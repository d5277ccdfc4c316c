/*
 * Handles the voice dialog's choice. A plain voice message, or a call in a one-to-one chat, goes
 * straight to addVoiceMessage with the call flag. A call in a group chat instead fills the view
 * model's pending message as a voice with the chosen id and no attachment, then opens the message
 * dialog for a voice call.
 */
package app.conversation

import app.voice.AddVoiceDialog
import chat.model.MessageType
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class VoiceCallListener(val screen: ConversationScreen) : AddVoiceDialog.VoiceSelectedListener {
    override fun onVoiceChosen(voiceId: Long, isCall: Boolean) {
        if (!isCall) {
            screen.viewModel.addVoiceMessage(voiceId, false)
            return
        }
        // A call requires a loaded conversation, and a group call also requires a pending message,
        // or !! throws.
        val chat = screen.viewModel.conversation!!
        chat.chatModel.apply {
            if (isGroup) {
                screen.viewModel.apply {
                    pendingMessage!!.type = MessageType.Voice
                    pendingMessage!!.voiceId = voiceId
                    pendingMessage!!.attachment = null
                }
                screen.showMessageDialog(false, MessageType.VoiceCall)

            } else {
                screen.viewModel.addVoiceMessage(voiceId, true)
            }
        }
    }
}
