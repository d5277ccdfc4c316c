/*
 * Full-screen dialog that lets the user pick a photo and crop it, then hands the cropped path to a
 * subclass through onPhotoPicked. The permission launcher opens the picker only when every
 * requested permission is granted. The first selected item opens a crop dialog, whose result comes
 * back through CropResultListener. The native ad is shown and loaded only while
 * UiUtils.isFlagEnabled is false, both in initViews and on every resume. The binding extensions at
 * the end give layout views the names this dialog uses, and the ad view and its container are the
 * same view.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.binding.ScreenContactBinding
import app.crop.CropDialog
import app.dialog.base.BaseBindingFullScreenDialog
import app.ui.UiUtils
import app.click.ClickHandler
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.NativeAdCallback
import pickphoto.PickPhotoDialogFragment
import app.model.AlbumModel
import com.faketextmessage.waprank.R

abstract class PhotoPickerDialog() : BaseBindingFullScreenDialog<ScreenContactBinding>() {
    
    var pickerShown = false
    
    /** Asks for the media permissions; once all are granted the picker opens. */
    @JvmField
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) openPhotoPicker()
    }
    
    companion object {
        const val REQUEST_NONE = 0
    }
    
    final override fun onResume() {
        super.onResume()
        // The ad is reloaded every time the dialog resumes, not only when it is first created.
        if (!UiUtils.isFlagEnabled()) {
            binding.nativeAdView.visibility = View.VISIBLE
            binding.nativeAdView.loadAd()
        }
    }
    
    final override fun getLayout() = R.layout.dialog_create_group_member
    
    override fun initViews() {
        // Each button gets a shared listener type; the number passed with it selects the action
        // that listener runs for this dialog.
        binding.btnBack.setOnClickListener(ClickHandler(this, 1))
        binding.btnChoose.setOnClickListener(ChooseClickListener(0, this))
        binding.btnSend.setOnClickListener(SendClickListener(0, this))
        
        if (UiUtils.isFlagEnabled()) {
            // GONE, so the hidden ad container takes no layout space.
            binding.adContainer.visibility = View.GONE
            // Returning here leaves the ad view without a load callback whenever the flag is on.
            return
        }
        
        binding.adContainer.visibility = View.VISIBLE
        binding.nativeAdView.setOnNativeLoadedResponse(object : NativeAdCallback {
            override fun onVisibilityChanged(visible: Boolean) {
                // INVISIBLE keeps the ad's space reserved so the layout does not shift when the ad
                // hides.
                val visibility = if (visible) View.VISIBLE else View.INVISIBLE
                binding.nativeAdView.setVisibility(visibility)
            }
            
            override fun onStart() {
                // Start shows the ad view at once, before any visibility change is reported.
                binding.nativeAdView.setVisibility(View.VISIBLE)
            }
        })
    }
    
    fun openPhotoPicker() {
        PickPhotoDialogFragment().apply {
            arguments = (Bundle().apply {
                // The picker is opened with every flag false and a remaining count of zero.
                putBoolean("Data", false)
                putBoolean("Video", false)
                putBoolean("KeyForMessage", false)
                putInt("RemainingImage", 0)
            })
            pickCallback = object : PickPhotoDialogFragment.PickPhotoCallback {
                override fun onFinished() { }
                
                override fun onSelectionChanged(list: List<AlbumModel>, z: Boolean) {
                    // Only the first selected item is used; an empty list makes this index throw
                    // IndexOutOfBoundsException.
                    val selectedImage = list[0].uri
                    
                    Bundle().apply {
                        putParcelable("Data", selectedImage)
                        putBoolean("Key_crop_type", false)
                    }.let { cropBundle ->
                        CropDialog().apply {
                            arguments = cropBundle
                            // The crop result goes back to this dialog, not to the picker
                            // fragment.
                            callback = CropResultListener(this@PhotoPickerDialog)
                        }.show(this@PhotoPickerDialog.requireActivity().getSupportFragmentManager(), "CropImage")
                    }
                }
            }
        }.show(requireActivity().supportFragmentManager, "Pick-Photo")
    }
    
    /**
     * The path can be null because CropDialog.Callback passes a nullable path.
     */
    abstract fun onPhotoPicked(path: String?)
    
}

/** Picks a photo (FragmentClickListener type 0: the picker, after the permission). */
typealias ChooseClickListener = FragmentClickListener

/** Removes the photo (FragmentActionClickListener type 0: reports no path). */
typealias SendClickListener = FragmentActionClickListener

/** The views of the photo part of the contact layout, under the names this dialog uses. */
val ScreenContactBinding.btnBack get() = tvCount
/**
 * btnChoose and btnSend map onto views whose own names differ, so the layout IDs do not tell which
 * button is which.
 */
val ScreenContactBinding.btnChoose get() = btBack
val ScreenContactBinding.btnSend get() = tvName
/**
 * nativeAdView and adContainer both resolve to gleAdLayoutAd, so setting the container to GONE
 * also hides the ad view itself.
 */
val ScreenContactBinding.nativeAdView get() = gleAdLayoutAd
val ScreenContactBinding.adContainer get() = gleAdLayoutAd
