package chathome.action

import app.chat.create.CreateChatFragment
import app.friendlist.message.ReloadFriendListMessage
import og.b_2

class EventPostCallback : CreateChatFragment.DismissListener {
    /**
     * On dismissal, this posts a ReloadFriendListMessage so the friend list reloads.
     */
    override fun postEvent() {
        b_2.b().e(ReloadFriendListMessage())
    }
}
