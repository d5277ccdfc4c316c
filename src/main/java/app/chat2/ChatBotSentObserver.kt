/*
 * On a Resource Success, treats the body as an AutoBotInfoModel and shows its replies in the
 * adapter. It then clears the message field and scrolls to the last row. The itemCount check
 * avoids scrolling to -1 when the list is empty.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.bot.model.AutoBotInfoModel
import app.result.Resource

class ChatBotSentObserver(private val screen: ChatBotScreen) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<*>?
        if (result != null) {
            if (result is Resource.Success) {
                val responseBody = result.body as AutoBotInfoModel
                screen.mAdapter.submitList(responseBody.replies)
                screen.binding.edTextMessage.setText(null)
                if (screen.mAdapter.itemCount > 0) {
                    screen.binding.recyclerView.scrollToPosition(screen.mAdapter.itemCount - 1)
                }

            }
        }
    }
}
