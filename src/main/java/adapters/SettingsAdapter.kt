/*
 * The row index, not the item string, decides the layout and which preference value a row shows.
 * The titles come from items, while the value text is read from preferences on every bind, so a
 * changed setting shows only after its row is rebound. Click listeners read
 * holder.bindingAdapterPosition when the click happens, not when the row was bound, so they report
 * the row's current position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupAvatarBinding
import app.binding.ItemSettingBinding
import app.binding.ItemSettingHeaderBinding
import app.databinding.BindingViewHolder
import app.recycler.adapter.BaseListAdapter
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import prefs.Contact
import java.io.File

/**
 * The settings list: one row per entry of R.array.settings_title. Row 0 is the profile row (avatar
 * with its remove button), row [HEADER_POSITION] a section header, the others plain rows; the dark
 * mode row shows the current mode and the rename row the current chat-list title. Clicks go to
 * itemClickListener with the row's position and the clicked view.
 */
class SettingsAdapter(private val xSharedPreference: Contact) : BaseListAdapter<String>() {

    class Holder(binding: ViewDataBinding) : BindingViewHolder<ViewDataBinding>(binding)

    /**
     * Position 0 and position 4 get their own types and every other position is normal; for
     * example position 3 gives TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_PROFILE
        HEADER_POSITION -> TYPE_HEADER
        else -> TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_PROFILE -> R.layout.item_setting_profile
            TYPE_HEADER -> R.layout.item_setting_header
            else -> R.layout.item_setting_normal
        }
        // attachToParent is false because RecyclerView adds the row view itself.
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The branch is chosen by the binding's class, not by the view type. A binding of any
        // other class is left unbound, because there is no else branch.
        when (val binding = (holder as Holder).binding) {
            is GroupAvatarBinding -> {
                val avatar = xSharedPreference.avatarUrl()
                // A blank path (empty or only whitespace) shows the default photo. Otherwise the
                // image is loaded from that file path, and the same default is shown if loading
                // fails.
                if (avatar.isBlank()) {
                    binding.imAvatar.setImageResource(R.drawable.ic_default_photo)
                } else {
                    Glide.with(binding.imAvatar).load(File(avatar))
                        .error(R.drawable.ic_default_photo)
                        .into(binding.imAvatar)
                }
                // The title view shows only when an avatar path is set.
                binding.tvTitle.visibility = if (avatar.isBlank()) View.GONE else View.VISIBLE
                // One listener is shared by the avatar and the title, so the receiver tells them
                // apart by the view argument.
                val click = View.OnClickListener { view ->
                    itemClickListener?.onItemClick(holder.bindingAdapterPosition, view, item)
                }
                binding.imAvatar.setOnClickListener(click)
                binding.tvTitle.setOnClickListener(click)
            }

            is ItemSettingHeaderBinding -> binding.titleText.text = item

            is ItemSettingBinding -> {
                binding.tvTitle.text = item
                // Position 1 shows the dark-mode label, position 2 shows the chat title, and any
                // other position shows an empty value, which hides the value view.
                val value = valueOf(binding.root.context, position)
                binding.tvValue.text = value
                binding.tvValue.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
                binding.layoutRoot.setOnClickListener { view ->
                    itemClickListener?.onItemClick(holder.bindingAdapterPosition, view, item)
                }
            }
        }
    }

    /**
     * Only positions 1 and 2 have a value. For the dark-mode key, any stored number other than 0
     * or 1 reads as Light; a missing key counts as 0 and shows System.
     */
    private fun valueOf(context: Context, position: Int): String = when (position) {
        // Key_DarkMode: 0 follows the system, 1 is dark, 2 is light (see MainActivity).
        1 -> when (context.getSharedPreferences("xmas_pref", 0).getInt("Key_DarkMode", 0)) {
            0 -> "System"
            1 -> "Dark"
            else -> "Light"
        }
        // Read again on every bind, so a renamed chat-list title appears once this row is rebound.
        2 -> xSharedPreference.getChatTitle()
        else -> ""
    }

    companion object {
        const val TYPE_PROFILE = 0
        const val TYPE_HEADER = 1
        const val TYPE_NORMAL = 2
        /**
         * Row 4 is drawn with the header layout whatever its item text is.
         */
        const val HEADER_POSITION = 4
    }
}
