/*
 * Navigates from the chat home screen to settings through the global settings action with no
 * arguments, ignoring the Boolean passed in.
 */
package chathome.action

import app.util.CommonUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import androidx.navigation.ActionOnlyNavDirections

class SettingsNavLambda(private val screen: ChatHomeScreen) : (Boolean) -> Unit  {
    override fun invoke(newValue: Boolean) {
        CommonUtils.findNavController(screen).navigate(ActionOnlyNavDirections(R.id.action_global_settingsFragment))
    }
}
