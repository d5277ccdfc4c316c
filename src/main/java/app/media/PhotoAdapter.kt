package app.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBaseBinding
import app.binding.AvatarBinding
import app.databinding.BindingViewHolder
import app.picker.PhotoPicker
import com.faketextmessage.waprank.R
import pick.model.AlbumModel
import pick.model.PickModelDataType
import pick.model.PickPhotoModel

/**
 * Every row shares one view type taken from the current data, so a list is either all albums or
 * all photos.
 */
class PhotoAdapter(listener: PhotoPicker.PickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: PickPhotoModel? = null
    val listener: OnPhotoClickListener = listener
    var selectedPosition = -1
    /**
     * Type ordinal 0, or no data, selects the album layout; any other ordinal selects the photo
     * layout.
     */
    override fun getItemViewType(position: Int): Int = data?.type?.ordinal ?: 0

    override fun getItemCount(): Int = data?.items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder) {
            val binding = holder.binding
            // Binding only happens when the item count is above zero, which requires data to be
            // non-null.
            binding.album = data!!.items[position]
            // The click listener keeps the position from bind time.
            binding.rootLayout.setOnClickListener(AlbumClickListener(position, this))
        } else if (holder is PhotoViewHolder) {
            val photoHolder = holder
            photoHolder.binding.viewModel = data!!.items[position]
            // The count label shows only when counts are enabled and this item's count is
            // positive.
            photoHolder.binding.timeText.visibility = if (data!!.showCount && data!!.items[position].count > 0) View.VISIBLE else View.GONE
            photoHolder.binding.rootLayout.setOnClickListener(PhotoClickListener(position, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<AlbumItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_album, parent, false)
            holder = AlbumViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<AvatarBinding>(LayoutInflater.from(parent.context), R.layout.item_photo, parent, false)
            holder = PhotoViewHolder(binding)
        }
        return holder
    }

    interface OnPhotoClickListener {
        fun onItemAction(itemType: PickModelDataType, item: AlbumModel)
    }


    internal inner class AlbumViewHolder(binding: AlbumItemBaseBinding) : BindingViewHolder<AlbumItemBaseBinding>(binding)

    internal inner class PhotoViewHolder(binding: AvatarBinding) : BindingViewHolder<AvatarBinding>(binding)
}
