/*
 * Navigates from the chat home screen to the call detail list when invoked, passing the stored
 * call model as the navigation argument.
 */
package chathome.action

import app.navigation.directions.MainNavDirections
import app.util.CommonUtils
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model.DetailChatCallIdModel

class CallDetailLambda(
    private val screen: ChatHomeScreen,
    private val callModel: DetailChatCallIdModel
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so true and false both trigger the same navigation.
     */
    override fun invoke(newValue: Boolean) {
        CommonUtils.findNavController(screen).navigate(
            MainNavDirections.actionGlobalDetailCallListFragment(callModel)
        )
    }
}
