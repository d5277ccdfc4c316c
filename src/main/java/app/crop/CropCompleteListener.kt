package app.crop

import com.canhub.cropper.CropImageView

/**
 * Hands the cropped file's path (null when cropping failed) to the caller and closes the dialog.
 */
class CropCompleteListener(private val dialog: CropDialog) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        // true asks for a file path. A failed crop passes null, so onCropped must accept null.
        val path = if (result.isSuccessful) result.getUriFilePath(dialog.requireContext(), true) else null
        // The dialog is closed before the callback runs.
        dialog.dismiss()
        dialog.callback?.onCropped(path)
    }
}
