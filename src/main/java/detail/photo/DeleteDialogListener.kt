package detail.photo

import app.confirmationdialog.ConfirmationDialogFragment
import app.model.AlbumModel

/**
 * Deletes the photo showing in the pager when confirmed; cancelling does nothing.
 */
class DeleteDialogListener(private val fragment: DetailPhotoFragment) :
    ConfirmationDialogFragment.ConfirmationListener {
    override fun onCancel() {
        // no-op
    }

    override fun onConfirm() {
        fragment.viewModel.deleteCurrentPhoto(
            fragment.photoAdapter.items[fragment.binding.viewPager.currentItem] as AlbumModel,
        )
    }
}
