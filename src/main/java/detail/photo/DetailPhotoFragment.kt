/*
 * Shows album photos full screen in a ViewPager2 and lets the user delete the one on screen. The
 * view model's state feeds the adapter and the counter, and on the first Success the pager jumps
 * to the photo whose file path equals the Path argument. Deletion goes from the more button
 * through a confirmation dialog and DeleteDialogListener to deleteCurrentPhoto; deleteResult then
 * either refetches or launches a system delete request through deleteLauncher, whose result
 * refetches again. Tapping the image or toolbar, or lacking storage permission at start, dismisses
 * the dialog and notifies dismissListener.
 */
package detail.photo

import android.app.RecoverableSecurityException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base.DateTimePickerBindingBase
import app.binding.DetailPhotoBaseBinding
import app.confirmationdialog.ConfirmationDialogFragment
import app.model.AlbumModel
import app.photo2.PhotoAdapter
import app.result.Resource
import app.ui.PermissionUtils
import app.ui.UiUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel

class DetailPhotoFragment : DateTimePickerBindingBase<DetailPhotoBaseBinding>() {
    fun interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * DeleteDialogListener reads its items to find the photo on the current page.
     */
    @JvmField
    val photoAdapter = PhotoAdapter()
    val viewModel: DetailPhotoViewModel by viewModels()
    var dismissListener: OnDismissListener? = null
    /**
     * Compared with each photo's file absolute path; null means no initial jump.
     */
    private var photoPath: String? = null
    /**
     * Makes the jump happen once, so refreshes after a delete keep the user's current page.
     */
    private var initialPositionSet = false
    /**
     * Whatever the user chose in the system dialog, the list is refetched so it shows what was
     * really deleted.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            viewModel.fetchData()
        }

    override val layoutId: Int = R.layout.dialog_detail_photo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme) // full screen, not a floating dialog
        photoPath = requireArguments().getString("Path")

        viewModel.state.observe(this@DetailPhotoFragment) {
            if (it is Resource.Success) {
                val photoState = it.data
                photoAdapter.setItems(photoState.photos)
                if (photoPath != null && !initialPositionSet) {
                    initialPositionSet = true
                    // Every photo must have a file here; -1 when none matches.
                    val index = photoState.photos.indexOfFirst { photo ->
                        photo.file!!.absolutePath == photoPath
                    }
                    if (index >= 0) {
                        binding.viewPager.setCurrentItem(index, false)
                        // Example: index 4 among 10 photos shows 5 of 10.
                        updateCounter(this, index)
                    } else {
                        // No match leaves the pager at its first page, so the counter shows that
                        // page.
                        updateCounter(this, DEFAULT_POSITION)
                    }
                } else {
                    // Refreshes the counter when the list size changes, such as after a delete.
                    updateCounter(this, binding.viewPager.currentItem)
                }
            }
        }

        viewModel.deleteResult.observe(this@DetailPhotoFragment) {
            if (it is Resource.CallEnded) {
                // On Android R and above the system asks the user to confirm deleting the photo on
                // the current page; a null uri gives an empty request.
                if (UiUtils.isAtLeastR() && it.throwable is RecoverableSecurityException) {
                    val intentSender = MediaStore.createDeleteRequest(
                        requireContext().contentResolver,
                        listOfNotNull(viewModel.photoState.photos[binding.viewPager.currentItem].uri)
                    ).intentSender
                    deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it.throwable is RecoverableSecurityException) {
                    val intentSender =
                        (it.throwable as RecoverableSecurityException).userAction.actionIntent.intentSender
                    deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } else {
                    // Other failures just reload the list.
                    viewModel.fetchData()
                }
            } else if (it is Resource.Success) {
                // An empty list leaves nothing to ask about; below R the delete needs no system
                // request, so both just refetch.
                if (it.data.isEmpty()) {
                    viewModel.fetchData()
                } else if (UiUtils.isAtLeastR()) {
                    requestDelete(this, it.data)
                } else {
                    viewModel.fetchData()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so losing the permission while away closes the dialog.
        if (!PermissionUtils.hasStoragePermission(requireContext())) {
            dismissDialog()
        }
    }

    override fun setupViews() {
        binding.fileIv.setOnClickListener {
            dismissDialog()
        }
        binding.moreButton.setOnClickListener {
            ConfirmationDialogFragment.Builder(
                R.string.delete_photo_title,
                R.string.delete_photo_msg,
                false
            )
                .setListener(DeleteDialogListener(this))
                .show(requireActivity().supportFragmentManager)
        }

        binding.viewPager.apply {
            // Keeps up to three pages loaded on each side of the current one.
            offscreenPageLimit = 3
            adapter = photoAdapter
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(p: Int) {
                // The pager position is zero-based; the counter adds one.
                updateCounter(this@DetailPhotoFragment, p)
            }
        })


        binding.toolbar.setOnClickListener {
            dismissDialog()
        }
        binding.viewModel = viewModel
        // The state observer set in onCreate fills the adapter once this fetch succeeds.
        viewModel.fetchData()
    }

    fun dismissDialog() {
        super.dismiss()
        // Notifies the listener after the dialog is dismissed.
        dismissListener?.onDismiss()
    }

    companion object {
        const val DEFAULT_POSITION = 0
        private fun updateCounter(fragment: DetailPhotoFragment, position: Int) {
            val albums = fragment.photoAdapter
            // An empty adapter sets the text to null and clears the counter.
            val counter = if (albums.itemCount > 0) {
                "${position + 1} of ${albums.itemCount}"
            } else null

            fragment.binding.countText.text = counter
        }

        // Asks the system for permission to delete all given photos at once.
        private fun requestDelete(fragment: DetailPhotoFragment, photos: List<AlbumModel>) {
            if (UiUtils.isAtLeastR()) {
                val contentResolver = fragment.requireContext().contentResolver
                val listUriDeleteAlbum: MutableList<Uri> = mutableListOf()
                for (album in photos) {
                    // Photos without a uri are skipped, so the request covers only the ones that
                    // have one.
                    listUriDeleteAlbum.addAll(listOfNotNull(album.uri))
                }
                val intentSender =
                    MediaStore.createDeleteRequest(contentResolver, listUriDeleteAlbum).intentSender
                fragment.deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            } else {
                fragment.viewModel.fetchData()
            }
        }
    }
}

/** The pager screen's views under the names this dialog uses. */
val DetailPhotoBaseBinding.fileIv get() = imageView
val DetailPhotoBaseBinding.toolbar get() = backButton
val DetailPhotoBaseBinding.countText get() = titleView
