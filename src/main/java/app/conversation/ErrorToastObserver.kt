package app.conversation

import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import resource.Resource

class ErrorToastObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        // Only CallEnded shows the file error; every other state is ignored.
        if (value is Resource.CallEnded<*>) {
            screen.myToastUtils.show(screen.q(R.string.error_file))
        }
    }
}
