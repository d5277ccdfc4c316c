/*
 * Follows the conversation tour. On finish it clears the screen's guide flag and records guide 3
 * as shown. It then may show a single rename-title hint on the first message row. A step or a
 * cancel does nothing, so a cancelled tour leaves isShowingGuide set and guide 3 unrecorded.
 */
package app.conversation

import android.view.View
import androidx.activity.AppViewHelpers
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTargetView

class GuideTourListener(
    private val screen: ConversationScreen
) : TapTargetSequence.Listener {
    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}

    override fun onSequenceFinish() {
        // Change Guide Flag Value
        screen.isShowingGuide = false
        screen.prefs.setGuideShown(3)

        val binding = screen.binding
        // A view holder exists only when row 0 is currently bound, so the null check must run
        // before the non-null lookup below.
        if (!screen.prefs.getBoolean("Key_GuideChangeMessageTitle") && binding.recyclerMessages.findViewHolderForAdapterPosition(0) != null) {
            val imessage: View = binding.recyclerMessages.findViewHolderForAdapterPosition(0)!!.itemView

            // The hint targets the time view in that row, and RenameTitleGuideListener handles
            // what follows it.
            imessage.findViewById<View>(R.id.tvIMessTime).also {
                val chats = TapTarget.forView(it, screen.getString(R.string.showcase_rename_message_title))
                AppViewHelpers.styleGuideTarget(chats, screen.requireMainActivity())
                TapTargetView.showFor(
                    screen.requireMainActivity(),
                    chats, RenameTitleGuideListener(this.screen)
                )
            }
        }
    }

    override fun onSequenceCanceled(lastTarget: TapTarget) {}
}
