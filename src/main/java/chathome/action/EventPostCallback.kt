/*
 * When the create-chat dialog is dismissed, posts a ReloadFriendListMessage on the default
 * EventBus for subscribers.
 */
package chathome.action

import app.chat.create.CreateChatFragment
import app.friendlist.message.ReloadFriendListMessage
import org.greenrobot.eventbus.EventBus

class EventPostCallback : CreateChatFragment.DismissListener {
    override fun onDismiss() {
        EventBus.getDefault().post(ReloadFriendListMessage())
    }
}
