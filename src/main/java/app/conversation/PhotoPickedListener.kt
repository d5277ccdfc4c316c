/*
 * Puts picked media into the view model's draft message and then sends it, or hands off to the
 * voice-call flow. The selection must be non-empty and its first item must have a file, because
 * both are read with no guard.
 */
package app.conversation

import app.model.AlbumModel
import chat.model.MessageType
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import pickphoto.PickPhotoDialogFragment

class PhotoPickedListener(
    private val screen: ConversationScreen
) : PickPhotoDialogFragment.PickPhotoCallback {
    override fun onFinished() {}

    override fun onSelectionChanged(selected: List<AlbumModel>, isOne: Boolean) {
        screen.viewModel.run {
            val selectedVideo = selected.any { it.isVideo }
            draftMessage!!.also {
                // The first item's duration is used when any selected item is a video; otherwise
                // the draft gets -1L.
                it.duration = if (selectedVideo) selected[0].duration else -1L

                it.type = MessageType.Photo
                it.isSent = isOne

                it.filePath = selected[0].file!!.absolutePath
            }.also {
                // The updated draft is published before any send, so observers see the media
                // already in place.
                messageLiveData.setValue(it)
            }

            // isOne decides the path: false sends at once, while true goes to voice-call
            // preparation if the chat has a voice call and otherwise sends.
            if (!isOne) {
                screen.viewModel.sendMessage(false, null, true)
            } else {
                if (screen.viewModel.conversation!!.chatModel.hasVoiceCall) {
                    screen.prepareMessage(false, MessageType.VoiceCall)
                } else {
                    screen.viewModel.sendMessage(true, null, true)
                }
            }
        }
    }
}
