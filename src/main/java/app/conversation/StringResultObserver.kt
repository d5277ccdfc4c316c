/*
 * On Success it opens the captured image at the returned String path; on CallEnded it shows the
 * capture error toast.
 */
package app.conversation

import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import app.result.Resource

class StringResultObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        if (value is Resource.Success<*>) {
            val resource = value.data as String
            screen.openCapturedImage(resource)
        } else if (value is Resource.CallEnded<*>) {
            screen.myToastUtils.show(screen.getString(R.string.msg_error_capture))
        }
    }

}
