package app.ui.sticker

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarShapeBaseBinding
import app.recycler.adapter.BaseListAdapter
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import sticker.AssetSticker

/**
 * The sticker grid of the sticker picker: one row per bundled sticker; a tap selects that row
 * (selectedPosition, -1 for none) and is then reported to itemClickListener.
 */
class StickerPickAdapter : BaseListAdapter<AssetSticker>() {
    @JvmField
    var selectedPosition = -1

    inner class StickerHolder(val binding: AvatarShapeBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AvatarShapeBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_pick_sticker, parent, false
        )
        return StickerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as StickerHolder).binding
        val sticker = items[position]
        Glide.with(binding.shapeIcon)
            .load(Uri.parse("file:///android_asset/" + sticker.path))
            .into(binding.shapeIcon)
        // Only the selected row shows its check image. Rebinding recomputes this on every bind.
        binding.imageView.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { view ->
            val previous = selectedPosition
            // The position is read at tap time, not at bind time, so it stays right after items
            // move.
            selectedPosition = holder.bindingAdapterPosition
            // The old row is redrawn to hide its mark, and the new row to show it.
            if (previous > -1) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // getOrNull gives null for a position outside the list.
            itemClickListener?.onItemClick(selectedPosition, view, items.getOrNull(selectedPosition))
        }
    }
}
