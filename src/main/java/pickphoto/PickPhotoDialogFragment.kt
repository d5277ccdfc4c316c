/*
 * Shows a photo or video picker dialog backed by a PickPhotoViewModel and hands the chosen items
 * to a PickPhotoCallback. onCreate reads the arguments and builds the PhotoAdapter, whose tap
 * handler either opens an album through fetchImage or selects an item. It also observes the view
 * model: a true loadingState closes the dialog and reports onFinished, and each successful state
 * either replaces the grid (two columns for albums, three for items) or refreshes the changed
 * cells. initViews wires the buttons, attaches the binding and starts the first fetch only when
 * PermissionUtils reports the permission; otherwise the dialog is dismissed, both there and again
 * in onResume.
 */
package pickphoto

import app.crop.BaseDialogFragment as BaseMediaPickerFragment
import app.media.PhotoAdapter
import app.ui.base2.HiltBindingFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PickPhotoBinding
import app.ui.PermissionUtils
import app.ui.ToastUtils
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
import kotlinx.coroutines.launch
import app.model.AlbumModel
import app.model.PickModelDataType
import app.result.Resource

class PickPhotoDialogFragment : HiltBindingFragment<PickPhotoBinding>() {
    val viewModel by viewModels<PickPhotoViewModel>()
    lateinit var mAdapter: PhotoAdapter
    var layoutManager: GridLayoutManager? = null
    lateinit var toastUtils: ToastUtils

    /**
     * Receiver of results. It is optional, so every call goes through ?. and a missing callback
     * simply drops the result.
     */
    @JvmField
    var pickCallback: PickPhotoCallback? = null
    var isDataMode = false
    var remainingImageCount = 0
    var isForMessage = false
    var isVideoMode = false

    override fun getLayout(): Int = R.layout.dialog_pick_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the dialog has no arguments. Absent keys read as false or
        // 0.
        isDataMode = requireArguments().getBoolean("Data")
        remainingImageCount = requireArguments().getInt("RemainingImage")
        isForMessage = requireArguments().getBoolean("KeyForMessage")
        isVideoMode = requireArguments().getBoolean("Video")
        mAdapter = PhotoAdapter(object : PhotoAdapter.OnPhotoClickListener {
            override fun onPhotoClick(type: PickModelDataType, photoModel: AlbumModel) {
                if (type == PickModelDataType.LoadAlbum) {
                    viewModel.fetchImage(
                        isVideoMode,
                        isDataMode,
                        photoModel.albumId,
                        isForMessage
                    )
                } else {
                    if (isDataMode) {
                        // selectedCount is the highest selectedOrder among selectedPhotos. With
                        // remainingImageCount 0 and nothing selected, 0 >= 1 is false and the tap
                        // is accepted. Once one item has order 1, 1 >= 1 blocks any unselected
                        // item with a toast, while tapping the already selected item still reaches
                        // selectPhoto.
                        val selectedCount = viewModel.selectedPhotos.maxOf { it.selectedOrder }
                        if (isVideoMode) {
                            if (remainingImageCount + selectedCount >= 1 && photoModel.selectedOrder <= 0) {
                                toastUtils.show(getString(R.string.msg_maximun_video_count))
                            } else {
                                viewModel.viewModelScope.launch {
                                    viewModel.selectPhoto(photoModel)
                                }
                            }
                        } else {
                            if (remainingImageCount + selectedCount >= 1 && photoModel.selectedOrder <= 0) {
                                toastUtils.show(getString(R.string.msg_maximun_media_count))
                            } else {
                                viewModel.viewModelScope.launch {
                                    viewModel.selectPhoto(photoModel)
                                }
                            }
                        }
                    } else {
                        // Outside data mode, a single tap ends the pick: the dialog closes and the
                        // one item is passed with isReceived false.
                        dismiss()
                        pickCallback?.onSelectionChanged(listOf(photoModel), false)
                    }
                }
            }
        })
        // A true loadingState closes the dialog and reports onFinished. False or null is ignored.
        viewModel.loadingState.observe(this) {
            if (it == true) {
                dismiss()
                pickCallback?.onFinished()
            }
        }
        viewModel.state.observe(this) {
            if (it is Resource.Success) {
                val photoModel = it.data
                // isUpdate false means a new list. The grid gets a new layout manager, and the
                // adapter removes all old rows before inserting the new ones from INITIAL_INDEX.
                if (!photoModel.isUpdate) {
                    layoutManager = if (photoModel.type == PickModelDataType.LoadAlbum) {
                        GridLayoutManager(requireContext(), 2)
                    } else {
                        GridLayoutManager(requireContext(), 3)
                    }
                    binding.listView.layoutManager = layoutManager
                }

                mAdapter.run {
                    val photos = photoModel.items
                    if (!photoModel.isUpdate) {
                        val currentItemCount = currentModel?.items?.size ?: 0
                        if (currentItemCount > INITIAL_INDEX) {
                            notifyItemRangeRemoved(INITIAL_INDEX, currentItemCount)
                        }
                        currentModel = photoModel
                        if (photos.isNotEmpty()) {
                            notifyItemRangeInserted(INITIAL_INDEX, photos.size)
                        }
                    } else {
                        // An update keeps the layout and redraws only items with a positive
                        // selectedOrder, plus the adapter's pendingPosition. pendingPosition is
                        // then reset to -1, so that cell is redrawn once.
                        currentModel = photoModel
                        for (itemIndex in photos.indices){
                            if (photos[itemIndex].selectedOrder > 0){
                                notifyItemChanged(itemIndex)
                            }
                        }
                        if (pendingPosition >= INITIAL_INDEX) {
                            notifyItemChanged(pendingPosition)
                            pendingPosition = -1
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding.titleView.setOnClickListener {
            viewModel.reload()
        }
        binding.subtitleView.setOnClickListener {
            viewModel.confirmSelection()
        }
        binding.positiveButton.setOnClickListener {
            dismiss()
            // Sends the items with a positive order, sorted by that order, with isReceived true.
            // An empty selection still closes the dialog but makes no callback.
            viewModel.selectedPhotos.filter { it.selectedOrder > 0 }.sortedBy { it.selectedOrder }.takeIf { it.isNotEmpty() }?.let { pickCallback?.onSelectionChanged(it, true) }
        }
        binding.negativeButton.setOnClickListener {
            dismiss()
            // Same as the positive button, but with isReceived false.
            viewModel.selectedPhotos.filter { it.selectedOrder > 0 }.sortedBy { it.selectedOrder }.takeIf { it.isNotEmpty() }?.let { pickCallback?.onSelectionChanged(it, false) }
        }

        layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.apply {
            setHasFixedSize(true)
            adapter = this@PickPhotoDialogFragment.mAdapter
            layoutManager = this@PickPhotoDialogFragment.layoutManager
        }
        // Hands the view model to the binding, which then observes its LiveData for the title,
        // subtitle, layouts and progress views.
        binding.setViewModel(viewModel)

        if (PermissionUtils.hasPermission(requireContext())) {
            // The first fetch passes Long.MAX_VALUE as the album id, whereas an album tap passes
            // that album's own albumId.
            viewModel.fetchImage(
                isVideoMode,
                isDataMode,
                Long.MAX_VALUE,
                isForMessage
            )
        } else {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, so the dialog closes if the permission was withdrawn while
        // it was hidden.
        if (!PermissionUtils.hasPermission(requireContext())) {
            dismiss()
        }
    }

    override fun onBack() {
        // Back goes through the same reload() as a tap on the title.
        viewModel.reload()
    }


    interface PickPhotoCallback {
        fun onFinished()
        fun onSelectionChanged(photos: List<AlbumModel>, isReceived: Boolean)
    }

    companion object{
        const val clinit = 0
        /**
         * First adapter position, used for range removals and inserts and as the lower bound for a
         * valid pendingPosition.
         */
        const val INITIAL_INDEX = 0
    }
}
