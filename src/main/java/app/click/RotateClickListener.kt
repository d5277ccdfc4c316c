package app.click

import android.view.View
import app.crop.CropDialog

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 2: the crop dialog's rotate button (a quarter turn clockwise).
 */
class RotateClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind takes this branch, so target must always be a CropDialog. A turn of 90
        // degrees is a quarter turn clockwise.
        when (kind) {
            else -> (target as CropDialog).binding.cropImageView.rotateImage(90)
        }
    }
}
