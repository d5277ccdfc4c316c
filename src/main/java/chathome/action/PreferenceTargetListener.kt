/*
 * Listens to the chat home tap-target guide; only a finished sequence acts, while individual steps
 * and cancellation are ignored.
 */
package chathome.action

import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

class PreferenceTargetListener(private val screen: ChatHomeScreen) : TapTargetSequence.Listener {
    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {
        // NO-OP
    }

    override fun onSequenceFinish() {
        // Finishing clears the guideShown flag, then stores guide state 2 in preferences.
        screen.guideShown = false
        screen.xSharedPreference.setGuideState(2)
    }

    override fun onSequenceCanceled(lastTarget: TapTarget) {
        // NO-OP
    }
}
