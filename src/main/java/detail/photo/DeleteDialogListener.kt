package detail.photo

import app.confirmationdialog.ConfirmationDialogFragment
import app.model.AlbumModel

/**
 * Deletes the photo showing in the pager, but from onCancel, while onConfirm does nothing.
 */
class DeleteDialogListener(private val fragment: DetailPhotoFragment) :
    ConfirmationDialogFragment.ConfirmationListener {
    override fun onConfirm() {
        // no-op
    }

    override fun onCancel() {
        fragment.viewModel.deleteCurrentPhoto(
            fragment.photoAdapter.items[fragment.binding.viewPager.currentItem] as AlbumModel,
        )
    }
}
