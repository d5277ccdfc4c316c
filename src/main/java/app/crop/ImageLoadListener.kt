/*
 * Watches the crop view's image load and acts only on failure; a successful load leaves the dialog
 * as it is.
 */
package app.crop

import android.net.Uri
import com.canhub.cropper.CropImageView

/**
 * An image that cannot be loaded closes the crop dialog as cancelled.
 */
class ImageLoadListener(private val dialog: CropDialog) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            dialog.onBack()
        }
    }
}
