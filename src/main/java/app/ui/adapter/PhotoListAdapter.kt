/*
 * Lists album items behind a single native-ad header row. Row 0 is the header (view type 1) and
 * every later row is a photo (type 0) read from the base adapter's items at position minus one.
 * Header holders register an AdLoadListener when created, and binding uses two UiUtils checks to
 * decide whether the ad row is shown and loaded.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.AppViewHelpers
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.loadUri
import app.recycler.adapter.BaseListAdapter
import app.binding.IconBaseBinding
import app.binding.NativeAdCardBaseBinding
import app.databinding.BindingViewHolder
import app.model.AlbumModel
import app.ui.UiUtils

class PhotoListAdapter : BaseListAdapter<AlbumModel>() {
    interface ItemListener {
        fun onItemClick(item: AlbumModel)
        fun onItemAction(position: Int, album: AlbumModel)
    }

    var listener: ItemListener? = null

    /** The photos (the list the base adapter holds). */
    fun getItems(): ArrayList<AlbumModel> = items
    var showAds = false

    override fun getItemCount(): Int {
        // The +1 is the header, so 3 photos give 4 rows, while an empty list gives 0 and no header
        // is shown alone.
        return if (getItems().isNotEmpty()) getItems().size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position > 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyPhotoViewHolder) {
            val binding = holder.binding

            // Position 0 is the header, so the photo at position 1 is items[0].
            val item = getItems()[position - 1]
            binding.iconImage.loadUri(item)

            // The check mark needs both the item's selection and showAds to be true.
            binding.checkImage.visibility = if (item.isSelected && this.showAds) View.VISIBLE else View.GONE

            // Gets the adapter position, one above the item index.
            binding.rootLayout.setOnClickListener(PhotoItemClickListener(this, position))
        } else {
            val binding = (holder as HeaderViewHolder).binding

            val layoutParam = binding.cardAds.layoutParams as RecyclerView.LayoutParams
            layoutParam.leftMargin = AppViewHelpers.dpToPx(2)
            layoutParam.rightMargin = AppViewHelpers.dpToPx(2)
            layoutParam.topMargin = AppViewHelpers.dpToPx(2)
            layoutParam.bottomMargin = AppViewHelpers.dpToPx(2)

            // Assigning the params back makes the view apply the new margins; changing the fetched
            // object alone would not request a layout.
            binding.cardAds.layoutParams = layoutParam


            // With this flag on, the whole header stays hidden and no ad loads, as in the holder's
            // init.
            if (UiUtils.isFlagEnabled()) {
                binding.rootLayout.visibility = View.GONE
                binding.nativeLayout.visibility = View.GONE
            } else {
                if (UiUtils.hasNativeAdEnabled(holder.binding.nativeLayout.context)) {
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.nativeLayout.visibility = View.VISIBLE

                    // Results come through the AdLoadListener set in HeaderViewHolder's init,
                    // which may hide the layout again.
                    binding.nativeLayout.loadAd()


                } else {
                    binding.nativeLayout.visibility = View.GONE
                    binding.rootLayout.visibility = View.GONE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Matches getItemViewType: 0 inflates a photo cell, any other type the ad header.
        if (viewType == 0) {
            val binding = IconBaseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyPhotoViewHolder(binding)
        } else {
            val binding = NativeAdCardBaseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HeaderViewHolder(binding)
        }
    }

    inner class MyPhotoViewHolder(binding: IconBaseBinding) : BindingViewHolder<IconBaseBinding>(binding)

    inner class HeaderViewHolder(binding: NativeAdCardBaseBinding) : BindingViewHolder<NativeAdCardBaseBinding>(binding) {
        /**
         * Runs once per created holder, so the listener is not registered again on each bind.
         */
        init {

            if (UiUtils.isFlagEnabled()) {
                binding.nativeLayout.visibility = View.GONE
            } else {
               binding.nativeLayout.setOnNativeLoadedResponse(
                   AdLoadListener(this)
               )
            }
        }
    }
}

/** The header's ad views under the names this adapter uses. */
val NativeAdCardBaseBinding.nativeLayout get() = nativeAdLayout
val NativeAdCardBaseBinding.cardAds get() = cardView
