/*
 * Shows a video call screen with a live camera preview over a user-chosen background image. The
 * camera opens in onResume only when every camera permission is granted and closes in onPause; the
 * view is destroyed in onDestroyView. setupViews binds the view model and loads the call from the
 * navigation argument. Ending the call, by button or back press, goes through the view model, and
 * the activity closes when callEnded turns true.
 */
package com.jalmelia.fakeimess.ui.screen.call.video

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.faketextmessage.waprank.R
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import app.binding.CameraBinding
import app.imageloader.loadUri
import app.model.AlbumModel
import pickphoto.PickPhotoDialogFragment
import app.ui.PermissionUtils
import app.ui.UiUtils
import app.ui.videocall.NoOpCameraListener
import app.ui.videocall.VideoCallArgs
import app.ui.videocall.VideoCallBaseFragment
import app.calling.bgPlaceholder
import app.calling.encryptedLabel
import app.calling.endCallButton
import app.calling.imBgAvatar
import app.calling.micButton
import app.calling.speakerButton
import app.calling.viewModel

class VideoCallFragment : VideoCallBaseFragment<CameraBinding>() {

    /**
     * Supplies callingArgument, which setupViews passes to the view model when it loads the call.
     */
    private val navArgs: VideoCallArgs by navArgs()
    val viewModel: VideoCallViewModel by viewModels()

    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions(), ::onPermissionResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner because the view does not exist yet in onCreate.
        // Once callEnded turns true, the whole call activity closes.
        viewModel.callEnded.observe(this) {
            if (it == true) {
                callActivity.finish()
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // Open camera when resume
    // Close camera when pause and destroy
    ///////////////////////////////////////////////////////////////////////////
    override fun onDestroyView() {
        super.onDestroyView()
        binding.cameraView.destroy()
    }


    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // If cameraPermissions were empty, all would return true and the camera would open without
        // any check.
        val cameraPermission = PermissionUtils.cameraPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (cameraPermission) {
            binding.cameraView.open()
        } else {
            // Without camera access the call screen is closed
            callActivity.finish()
        }
    }

    override val layoutId: Int get() = R.layout.fragment_call_video

    override fun setupViews() {
        binding.encryptedLabel.text = UiUtils.buildIconTextSpan(
            requireContext(),
            R.drawable.ic_lock_end_to_end_calling,
            getString(R.string.en_to_end_encrypted)
        )

        binding.endCallButton.setOnClickListener {
            // This does not finish the screen here; it closes only through the callEnded observer
            // registered in onCreate.
            viewModel.addCallingMessage()
        }

        binding.speakerButton.setOnClickListener {

        }

        binding.micButton.setOnClickListener {

        }

        binding.imBgAvatar.setOnClickListener {
            showMediaPicker()
        }

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(NoOpCameraListener())
        // The view model is bound before the fetch, so the layout's bindings observe the data as
        // it loads.
        binding.viewModel = viewModel
        viewModel.fetchCallingModel(navArgs.callingArgument)
    }

    /**
     * Back press ends the call the same way as the end call button rather than popping the screen.
     */
    override fun onBackPressed() {
        viewModel.addCallingMessage()
    }

    fun showMediaPicker(
    ) {
        val dialog = PickPhotoDialogFragment()
        dialog.arguments = Bundle().apply {
            putBoolean("Data", false)
            putBoolean("Video", false)
            putBoolean("KeyForMessage", false)
            putInt("RemainingImage", DEFAULT_INDEX)
        }
        // The picker reports the current selection, and the background follows it on each change.
        dialog.pickCallback = object : PickPhotoDialogFragment.PickPhotoCallback {
            override fun onFinished() {
            }

            override fun onSelectionChanged(listMediaImage: List<AlbumModel>, ready: Boolean) {
                // Only the first item is shown: picking three images loads index 0 and hides the
                // placeholder, and clearing the selection shows the placeholder again over the
                // last loaded image.
                if (listMediaImage.isNotEmpty()) {
                    binding.ivOverlay.loadUri(listMediaImage[DEFAULT_INDEX])
                    binding.bgPlaceholder.visibility = View.GONE
                } else {
                    binding.bgPlaceholder.visibility = View.VISIBLE
                }
            }
        }
        // The picker is shown on the parent fragment manager under the tag "Pick-Media".
        dialog.show(parentFragmentManager, "Pick-Media")
    }

    private fun onPermissionResult(grants: Map<String, Boolean>) {

    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0
    }
}
