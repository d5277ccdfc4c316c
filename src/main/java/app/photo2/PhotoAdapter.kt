/*
 * RecyclerView adapter that shows each AlbumModel of the base list as one image cell. Each holder
 * gets its own inflated ShapeableImageBinding, and the item is passed to loadUri on bind.
 */
package app.photo2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseListAdapter
import app.binding.ShapeableImageBinding
import app.databinding.BindingViewHolder
import app.model.AlbumModel
import app.imageloader.loadUri

class PhotoAdapter : BaseListAdapter<AlbumModel>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ShapeableImageBinding.inflate(inflater, parent, false)

        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only PhotoViewHolder is created above, so this check passes for every holder; the item
        // at this position goes straight to loadUri.
        if (holder is PhotoViewHolder) {
            val binding = holder.binding
            binding.image.loadUri(items[position])

        }

    }

    inner class PhotoViewHolder(binding: ShapeableImageBinding) :
        BindingViewHolder<ShapeableImageBinding>(binding)
}
