/*
 * Shows the error_file toast when a CallEnded result arrives and ignores every other result.
 */
package app.conversation

import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import app.result.Resource

class ErrorToastObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        if (value is Resource.CallEnded<*>) {
            screen.myToastUtils.show(screen.getString(R.string.error_file))
        }
    }
}
