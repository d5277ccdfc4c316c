/*
 * Shows sixteen colour swatches from CommonUtils.colorHexes, marks the one at selectedPosition
 * with a visible check image, and updates the selection on tap. Binding tints each icon and wires
 * its click to onClickTheme, which stores the new index and redraws the list.
 */
package app.theme

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseListAdapter
import app.binding.SelectIconBaseBinding as ItemThemeBinding
import app.databinding.BindingViewHolder
import app.util.CommonUtils

class ThemePickerAdapter(var selectedPosition: Int) : BaseListAdapter<Int>() {
    init {
        // Indices 0 to 15 are parsed, so colorHexes needs at least sixteen strings that parseColor
        // accepts, or construction throws.
        items.addAll((0..15)
            .flatMap {
                listOf(Color.parseColor(CommonUtils.colorHexes[it]))
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThemeViewHolder(ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ThemeViewHolder).binding.apply {
            iconImage.setColorFilter(items[position])
            selectedImage.isVisible = selectedPosition == position
            rootLayout.setOnClickListener { onClickTheme(position) }
        }
    }

    /** The chosen theme index. */
    val selectedItem: Int get() = selectedPosition

    private fun onClickTheme(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // A full refresh makes both the previously and newly selected rows update their check
        // marks.
        notifyDataSetChanged()
    }

    inner class ThemeViewHolder(binding: ItemThemeBinding) : BindingViewHolder<ItemThemeBinding>(binding)
}
