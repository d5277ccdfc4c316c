/*
 * Applies a conversation load to the screen. The chat model and messages go to the adapter, and
 * the list refreshes when the count changes or the model is selected. On first view it runs a
 * four-step tap-target tour. A CallEnded result leaves the screen.
 */
package app.conversation

import androidx.activity.AppViewHelpers
import app.bot.model.ConversationInfoModel
import app.util.CommonUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.getkeepsafe.taptargetview.TapTarget
import app.result.Resource

class ConversationStateObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        if (value is Resource.Success<*>) {
            // The count is read before submitList, so the comparison uses the previous size; 5
            // items before and 6 messages now triggers a refresh.
            val currentCount = screen.mConversationAdapter.itemCount
            val model = value.data as ConversationInfoModel

            screen.mConversationAdapter.let { adapter ->
                adapter.chatModel = model.chatModel
                adapter.submitList(model.messages)
            }

            if (currentCount != model.messages.size || model.selected) {
                model.let {
                    if (it.selected) {
                        screen.binding.edMessage.setText(null as CharSequence?)
                        // A selected model must contain at least one message, since last() throws
                        // on an empty list.
                        if (!it.messages.last().isSent) {
                            screen.viewModel.requestNextMessage(false, null)
                        }
                    }

                    screen.refreshMessageList()
                }
            }

            // Show the conversation guide (id 3) only once
            val hasViewedGuide = screen.isShowingGuide || screen.prefs.isGuideShown(3)
            if (!hasViewedGuide) {
                val guideTitles: Array<out String> =
                    screen.resources.getStringArray(R.array.conversation_guide)
                screen.isShowingGuide = true
                val sequence = screen.guideSequence.value
                // Four slots match the four titles read by index 0 to 3, so conversation_guide
                // needs at least four entries.
                val focusable = arrayOfNulls<TapTarget>(4)
                val binding = screen.binding
                val avatarTarget = TapTarget.forView(binding.imAvatar, guideTitles[0])
                AppViewHelpers.styleGuideTarget(avatarTarget, this.screen.requireMainActivity())
                focusable[0] = avatarTarget
                val attachTarget = TapTarget.forView(binding.btAttach, guideTitles[1])
                AppViewHelpers.styleGuideTarget(attachTarget, this.screen.requireMainActivity())
                focusable[1] = attachTarget
                val pickTimeTarget = TapTarget.forView(binding.btPickTime, guideTitles[2])
                AppViewHelpers.styleGuideTarget(pickTimeTarget, this.screen.requireMainActivity())
                focusable[2] = pickTimeTarget
                val sendTarget = TapTarget.forView(binding.btSend, guideTitles[3])
                AppViewHelpers.styleGuideTarget(sendTarget, this.screen.requireMainActivity())
                focusable[3] = sendTarget

                sequence.targets(focusable.filterNotNull())
                sequence.listener(GuideTourListener(this.screen))
                sequence.start()
            }

        } else if (value is Resource.CallEnded<*>) {
            // A CallEnded result pops this screen off the navigation stack.
            CommonUtils.findNavController(screen).navigateUp()
        }

    }
}
