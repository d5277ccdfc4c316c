/*
 * Serves as an empty starting fragment that forwards to the audio or the video call fragment,
 * depending on the message type in the activity's call argument.
 */
package com.jalmelia.fakeimess.ui.screen.call

import app.calling.BaseCallFragment
import com.faketextmessage.waprank.R
import app.binding.EmptyLayoutBaseBinding
import app.navigation.directions.ActionGlobalAudioCallFragment
import app.navigation.directions.ActionGlobalVideoCallFragment
import chat.model.MessageType
import app.util.CommonUtils

class EmptyCallFragment : BaseCallFragment<EmptyLayoutBaseBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_empty

    override fun setupViews() {
        // With a null argument nothing navigates and the empty layout stays shown; VoiceCall goes
        // to the audio fragment, and every other type goes to video.
        if (callActivity.callingArgument != null) {
            if (callActivity.callingArgument!!.messageType == MessageType.VoiceCall) {
                CommonUtils.findNavController(this).navigate(
                    ActionGlobalAudioCallFragment(callActivity.callingArgument!!)
                )
            } else {
                CommonUtils.findNavController(this).navigate(
                    ActionGlobalVideoCallFragment(callActivity.callingArgument!!)
                )
            }
        }
    }

    /**
     * The empty body means a back press triggers no action from this fragment.
     */
    override fun onBackPressed() {}
}
