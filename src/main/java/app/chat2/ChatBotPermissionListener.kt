/*
 * Handles choices from the chat screen's action popup. Indexes 0 and 1 record whether a video was
 * requested, then open the media picker if permissions are already granted or launch the
 * permission request if not. Other indexes do nothing.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.chat.actionpopup.ActionAdapter
import app.ui.PermissionUtils

class ChatBotPermissionListener(private val screen: ChatBotScreen) : ActionAdapter.OnActionSelectedListener {

    override fun onActionSelected(which: Int) = with(screen) {
        // Only the first two actions open the media picker; 1 picks a video
        if (which == 0 || which == 1) {

            screen.isVideo = (which == 1)
            if (PermissionUtils.hasRequiredPermissions(mainActivity)) {
                screen.showMediaPicker(screen.isVideo)

            } else {
                permissionLauncher.launch(PermissionUtils.getRequiredPermissions())
            }

        }
    }
}
