/*
 * When the detail photo view is dismissed, reloads the screen's photos if the permission is still
 * held, and otherwise leaves the screen by navigating up.
 */
package app.photo

import app.ui.PermissionUtils
import app.util.CommonUtils
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen
import detail.photo.DetailPhotoFragment

class PhotoDismissListener(val screen: MyPhotoScreen) : DetailPhotoFragment.OnDismissListener {
    
    override fun onDismiss() {
        val requestCode: Int = MyPhotoScreen.REQUEST_CODE
        if (PermissionUtils.hasPermission(screen.requireContext())) {
            screen.viewModel.loadPhotos()
        } else {
            CommonUtils.findNavController(screen).navigateUp()
        }
    }
}
