/*
 * A dialog that lists stickers in a three-column grid, loaded by PickStickerViewModel and shown by
 * StickerPickAdapter. Clicking an item sets the view model's selectedSticker flag from whether the
 * adapter has a selection. The "Key_new" argument sets the binding's starting selected state. The
 * cancel, send and select buttons are wired to click handlers that hold this fragment.
 */
package app.dialog.picker

import app.crop.BaseDialogFragment as BaseStickerDialogFragment
import app.recycler.adapter.BaseListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PickStickerDialogBinding
import app.ui.listeners.FragmentActionClickHandler
import app.ui.listeners.FragmentClickHandler
import app.ui.sticker.StickerPickAdapter
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel
import sticker.AssetSticker
import app.result.Resource

class PickStickerFragment : BaseStickerDialogFragment<PickStickerDialogBinding>()  {

    @JvmField
    val adapter = StickerPickAdapter()

    @JvmField
    var listener: StickerSelectListener? = null

    lateinit var layoutManager: GridLayoutManager

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private val viewModel: PickStickerViewModel by viewModels()

    var isNew: Boolean = true

    override fun getLayout(): Int {
        return R.layout.dialog_pick_sticker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and a missing key reads as
        // false.
        isNew = requireArguments().getBoolean("Key_new")

        adapter.itemClickListener = object : BaseListAdapter.ItemClickListener<AssetSticker> {
            override fun onItemClick(position: Int, view: View, item: AssetSticker?) {
                // The value is true when selectedPosition is 0 or more; -1 gives false.
                viewModel.selectedSticker.setValue(
                    adapter.selectedPosition > -1
                )
            }
        }

        // The fragment is the owner, so updates arrive only while it is started and the observer
        // is removed when it is destroyed.
        viewModel.state.observe(this) { resource: Resource<*>? ->
            if(resource is Resource.Success) {
                // Only Success results reach the adapter; any other state leaves the shown list as
                // it is.
                adapter.submitList(resource.data as List<AssetSticker>)
            }
        }
    }

    override fun setupViews() {
        binding.btCancel.setOnClickListener(DialogClickListener(4, this))

        binding.btSend.setOnClickListener(
            FragmentClickHandler (2, this))
        binding.btSelect.setOnClickListener(
            FragmentActionClickHandler (2, this))
        setupListeners()

        layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@PickStickerFragment.adapter
        }

        binding.setViewModel(viewModel)


        // When isNew is true, the binding starts unselected; when it is false, it starts selected.
        binding.setSelected(!isNew)
        // The fetch runs after the view model is bound, and its result reaches the adapter through
        // the observer registered in onCreate.
        viewModel.fetchAllSticker()
    }

    interface StickerSelectListener {
        fun onStickerSelected(sticker: String, emotion: Boolean)
    }

    override fun onCloseRequested() {
        dismiss()
    }
}
