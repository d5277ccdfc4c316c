/*
 * Stores a cropped image path as the wallpaper when the fragment's cropEnabled flag is set,
 * otherwise as the avatar, then refreshes adapter row 0. Cancelling does nothing.
 */
package app.settings

import app.crop.CropDialog
import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment

class ImagePickCallback(
    private val fragment: SettingsFragment
) : CropDialog.Callback {
    override fun onCropped(path: String?) {
        if (fragment.cropEnabled) {
            fragment.xSharedPreference.put("Key_Wallpaper", path)
        } else {
            fragment.xSharedPreference.put("Key_Avatar", path)
            fragment.mAdapter.notifyItemChanged(0)
        }
    }

    override fun onCancelled() {

    }
}
