/*
 * Full-screen dialog that loads an image Uri from its arguments into a CropImageView and lets the
 * user crop it as a free rectangle or a fixed 1:1 oval. onCreate reads the arguments before
 * initViews runs, and initViews depends on them to pick the shape and start the load. Button
 * clicks and the load and crop results go to separate listener objects that receive this dialog.
 * The owner learns the outcome through Callback.
 */
package app.crop

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.binding.CropActivityBaseBinding
import app.click.RotateClickListener
import app.dialog.FragmentActionClickListener as ChooseClickListener
import app.dialog.FragmentClickListener as FlipClickListener
import app.dialog.base.BaseBindingFullScreenDialog
import app.ui.ToastUtils
import app.ui.UiUtils
import com.canhub.cropper.CropImageView
import com.faketextmessage.waprank.R

class CropDialog : BaseBindingFullScreenDialog<CropActivityBaseBinding>() {

    /**
     * Set from the "Key_crop_type" argument in onCreate. True gives a rectangle with a free aspect
     * ratio; false gives an oval locked to 1:1.
     */
    @JvmField
    var rectangleCrop = false
    var imageUri : Uri? = null
    var callback: Callback? = null

    @JvmField
    var helper: ToastUtils? = null

    /**
     * Taken once, when the dialog object is created, from the system-wide display metrics rather
     * than the dialog's own window.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    private val emojiResIds = UiUtils.emojiResIds


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rectangleCrop = requireArguments().getBoolean("Key_crop_type")
        // From Android 13 on, the typed BundleCompat getter is used; older versions fall back to
        // the deprecated untyped getter. A missing "Data" entry leaves imageUri null either way.
        imageUri = if (UiUtils.isAtLeastAndroid13()) {
            BundleCompat.getParcelable(requireArguments(), "Data", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Uri?>("Data") as Uri?
        }
    }

    override fun getLayout(): Int = R.layout.dialog_crop
    override fun initViews() {
        binding.cancelButton.setOnClickListener(CancelClickListener(this, 0))

        binding.cropImageView.maxZoom = 5
        if (rectangleCrop) {

            binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
            binding.cropImageView.setFixedAspectRatio(false)
        }else {
            binding.cropImageView.cropShape = CropImageView.CropShape.OVAL
            val shapeSizeRatio = 0.8f
            // Both sides of the ratio get the same value, so the ratio is always 1:1. For example,
            // a 1080x2340 screen gives 2340 * 0.8 = 1872, so the ratio is 1872:1872.
            val shapeSize = (maxOf(screenWidth, screenHeight) * shapeSizeRatio).toInt()
            binding.cropImageView.setFixedAspectRatio(true)
            binding.cropImageView.apply {
                setAspectRatio(shapeSize, shapeSize)
                setFixedAspectRatio(true)
            }
        }

        binding.cropImageView.scaleType = CropImageView.ScaleType.CENTER_CROP
        binding.cropImageView.guidelines = CropImageView.Guidelines.OFF
        binding.cropImageView.setOnSetImageUriCompleteListener(ImageLoadListener(this))
        // The load is asynchronous, and ImageLoadListener is registered just before it so that it
        // receives the completion.
        binding.cropImageView.setImageUriAsync(imageUri)

        binding.cropImageView.setOnCropImageCompleteListener(CropCompleteListener(this))

        binding.rotateButton.setOnClickListener(RotateClickListener(this, 2))
        binding.flipButton.setOnClickListener(FlipClickListener(1, this))
        binding.chooseButton.setOnClickListener(ChooseClickListener(2, this))
    }



    /**
     * Dismissal comes first, so onCancelled runs while the dialog is already closing.
     */
    override fun onBack() {
        dismiss()
        callback?.onCancelled()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Implemented by the owner of the dialog; onCropped may receive a null path.
     */
    interface Callback {
        fun onCropped(path: String?)
        fun onCancelled()
    }
}
