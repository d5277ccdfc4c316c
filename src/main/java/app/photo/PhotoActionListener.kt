package app.photo

import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen
import app.confirmationdialog.ConfirmationDialogFragment

/**
 * Only the confirm branch acts, by passing the choice to the screen's view model.
 */
class PhotoActionListener(val screen: MyPhotoScreen) : ConfirmationDialogFragment.ConfirmationListener {
    
    override fun onCancel() { }
    
    override fun onConfirm() {
        val requestCode: Int = MyPhotoScreen.REQUEST_CODE
        screen.viewModel.handleConfirmation()
    }
}
