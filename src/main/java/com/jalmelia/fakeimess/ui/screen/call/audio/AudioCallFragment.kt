/*
 * Shows an audio call: setupViews binds the view model and asks it to load the CallingModel for
 * the navigation argument, while observers set up in onCreate react to the resulting state. A
 * Success state loads the chat's avatar into the big group avatar view, and a CallEnded state or a
 * true callEnded value finishes the host activity. The hang-up button, the call icon and back all
 * launch addNewMessage in the view model's scope.
 */
package com.jalmelia.fakeimess.ui.screen.call.audio

import app.imageloader.loadAvatar
import app.calling.addNewMessage
import app.calling.bigGroupAvatarView
import app.calling.viewModel
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.calling2.CallingModel
import audiocall.AudioCallBaseFragment
import audiocall.AudioCallFragmentArgs
import com.faketextmessage.waprank.R
import app.binding.CallAudioBinding
import kotlinx.coroutines.launch
import app.result.Resource
import app.ui.UiUtils

class AudioCallFragment : AudioCallBaseFragment<CallAudioBinding>() {
    private val args by navArgs<AudioCallFragmentArgs>()
    val viewModel: AudioCallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner here, so these observers deliver only while it is at
        // least started.
        viewModel.state.observe(this) { state ->
            if (state is Resource.CallEnded) {
                callActivity.finish()
            } else if (state is Resource.Success<*>) {
                binding.bigGroupAvatarView.loadAvatar((state.data as CallingModel).chatModel)
            }
        }
        // A true callEnded value closes the activity exactly as CallEnded does; false or null does
        // nothing.
        viewModel.callEnded.observe(this) { ended: Boolean? ->
            if (ended == true) {
                callActivity.finish()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_call_audio

    override fun setupViews() {
        binding.tvStatus.setText(
            UiUtils.buildIconTextSpan(
                requireContext(),
                R.drawable.ic_lock_end_to_end_calling,
                getString(R.string.en_to_end_encrypted)
            )
        )
        // Both controls go through onBackPressed, so hang-up, the icon and back share one path.
        binding.btHangUp.setOnClickListener {
            onBackPressed()
        }
        binding.imCallIcon.setOnClickListener {
            onBackPressed()
        }
        binding.viewModel = viewModel
        viewModel.fetchCallingModel(args.callingArgument)
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onBackPressed() {
        // The coroutine runs in viewModelScope rather than the fragment's scope, so it is tied to
        // the view model's lifetime.
        viewModel.viewModelScope.launch {
            viewModel.addNewMessage()
        }
    }
}
