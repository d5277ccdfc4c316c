/*
 * Maps a row of the attachment action list to a request. Rows 0 and 1 ask for a Photo-type next
 * message after a storage permission check. Row 1 marks the pick as video. Row 2 asks for a
 * Sticker, row 3 opens the message editor, and any other row is ignored.
 */
package app.conversation

import app.chat.actionpopup.ActionAdapter
import app.ui.PermissionUtils
import chat.model.MessageType
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class AttachmentSourceListener(
    private val screen: ConversationScreen
) : ActionAdapter.OnActionSelectedListener {
    override fun onActionSelected(position: Int) {
        when (position) {
            0, 1 -> {
                // This must be set before the request, because AttachmentActionObserver reads it
                // when it opens the picker.
                screen.isPickVideo = position == 1
                val enable = PermissionUtils.hasStoragePermission(screen.requireMainActivity())

                if (enable) {
                    screen.viewModel.requestNextMessage(true, MessageType.Photo)
                } else {
                    // Without permission no request is made here; the flag is reset and the system
                    // permission prompt is launched.
                    screen.permissionChecked = false
                    screen.permissionLauncher.launch(PermissionUtils.storagePermissions())
                }
            }

            2 -> {
                screen.viewModel.requestNextMessage(true, MessageType.Sticker)
            }
            3 -> screen.openMessageEditor(-1L, false)
        }
    }
}
