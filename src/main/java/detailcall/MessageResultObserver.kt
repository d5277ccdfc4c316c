/*
 * Receives conversation results and passes the replies to the fragment's adapter only on Success.
 * Any other value, including null, leaves the list unchanged.
 */
package detailcall

import app.bot.model.ConversationInfoModel
import app.result.Resource
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListFragment

class MessageResultObserver(private val fragment: DetailCallListFragment): (Resource<ConversationInfoModel>?) -> Unit {
    override fun invoke(resource: Resource<ConversationInfoModel>?) {
        if (resource is Resource.Success) {
            fragment.adapter.submitList(resource.body.replies)
        }
    }
}
