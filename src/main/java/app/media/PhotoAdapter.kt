/*
 * Lists either albums or photos from one PickPhotoModel in a RecyclerView. The model's type sets
 * the view type of every row at once: ordinal 0 inflates album rows and any other ordinal inflates
 * photo rows. Binding hands the row's item to its data-binding layout and attaches a click
 * listener built from the position and this adapter. currentModel reads and writes the same data
 * field, and pendingPosition the same selectedPosition, where -1 means no row. With no model the
 * list is empty.
 */
package app.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumItemBaseBinding
import app.binding.AvatarBinding
import app.databinding.BindingViewHolder
import com.faketextmessage.waprank.R
import app.model.AlbumModel
import app.model.PickModelDataType
import app.model.PickPhotoModel

class PhotoAdapter(listener: OnPhotoClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: PickPhotoModel? = null
    val listener: OnPhotoClickListener = listener
    var selectedPosition = -1
    /**
     * Every row shares one view type; a null model or type yields 0, the album layout.
     */
    override fun getItemViewType(position: Int): Int = data?.type?.ordinal ?: 0

    override fun getItemCount(): Int = data?.items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder) {
            val binding = holder.binding
            // data is non-null here, because getItemCount returns 0 whenever it is null.
            binding.setAlbum(data!!.items[position])
            binding.rootLayout.setOnClickListener(AlbumClickListener(position, this))
        } else if (holder is PhotoViewHolder) {
            val photoHolder = holder
            photoHolder.binding.setViewModel(data!!.items[position])
            // The count label shows only when the model enables counts and this item's count is
            // above zero. For example, a count of 0 hides it.
            photoHolder.binding.timeText.visibility = if (data!!.showCount && data!!.items[position].count > 0) View.VISIBLE else View.GONE
            photoHolder.binding.rootLayout.setOnClickListener(PhotoClickListener(position, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // A view type of 0 corresponds to the first constant of the model's type enum.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<AlbumItemBaseBinding>(LayoutInflater.from(parent.context), R.layout.item_album, parent, false)
            holder = AlbumViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<AvatarBinding>(LayoutInflater.from(parent.context), R.layout.item_photo, parent, false)
            holder = PhotoViewHolder(binding)
        }
        return holder
    }

    /** The model shown; the dialog swaps it and notifies the changed rows itself. */
    var currentModel: PickPhotoModel?
        get() = data
        set(value) { data = value }
    /** The last tapped photo row, -1 for none. */
    var pendingPosition: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    interface OnPhotoClickListener {
        fun onPhotoClick(type: PickModelDataType, photoModel: AlbumModel)
    }


    internal inner class AlbumViewHolder(binding: AlbumItemBaseBinding) : BindingViewHolder<AlbumItemBaseBinding>(binding)

    internal inner class PhotoViewHolder(binding: AvatarBinding) : BindingViewHolder<AvatarBinding>(binding)
}
