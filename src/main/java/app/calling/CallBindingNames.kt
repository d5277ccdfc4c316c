package app.calling

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.binding.CallAudioBinding
import app.binding.CameraBinding
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel
import com.makeramen.roundedimageview.RoundedImageView

/** The call screens' bound views and variables under the names the call fragments use. */
val CallAudioBinding.bigGroupAvatarView: RoundedImageView get() = avatarView

/**
 * The setter goes through setViewModel, so the binding is marked for a rebind.
 */
var CallAudioBinding.viewModel: AudioCallViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)

/**
 * These are aliases only. Renaming an id in the camera layout means updating the target here, not
 * the callers.
 */
val CameraBinding.encryptedLabel: TextView get() = tvTitle

val CameraBinding.endCallButton: ImageButton get() = btSwitchCamera

val CameraBinding.speakerButton: ImageView get() = ivFlash

val CameraBinding.micButton: ImageView get() = ivGallery

val CameraBinding.imBgAvatar: ImageView get() = ivOverlay

val CameraBinding.bgPlaceholder: View get() = btCapture

/** The camera layout binds no variable; setting the view model only runs its bindings. */
var CameraBinding.viewModel: Any?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) = setViewModel()
