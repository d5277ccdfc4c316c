package chathome.action

import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import guide.GuideSequence
import guide.GuideTarget

class PreferenceTargetListener(private val screen: ChatHomeScreen) : GuideSequence.Listener {
    override fun onTargetShown(lastTarget: GuideTarget) {
        // NO-OP
    }

    /**
     * Only finishing the whole sequence clears guideShown and stores guide state 2. Single targets
     * change nothing.
     */
    override fun onSequenceFinished() {
        screen.guideShown = false
        screen.xSharedPreference.setGuideState(2)
    }

    override fun onTargetDismissed(lastTarget: GuideTarget) {
        // NO-OP
    }
}
