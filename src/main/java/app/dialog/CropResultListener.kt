/*
 * Passes the crop result's path, which may be null, to the photo picker dialog; a cancelled crop
 * does nothing.
 */
package app.dialog

import app.crop.CropDialog

class CropResultListener(val dialog: PhotoPickerDialog) : CropDialog.Callback {
    
    override fun onCropped(path: String?) {
        dialog.onPhotoPicked(path)
    }
    
    override fun onCancelled() { }
}
