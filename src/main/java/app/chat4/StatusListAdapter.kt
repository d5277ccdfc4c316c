/*
 * Shows a header row with the user's avatar, one call row per Message and an encryption footer.
 * Position 0 uses view type 2, the last position uses type 1, and the positions between use type
 * 0. The count is items.size + 2, so the header and footer appear even for an empty list. Call
 * rows are inflated but bind no data.
 */
package app.chat4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.BaseListAdapter
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import com.tormetix.model.local.Message
import app.binding.AudioCallViewsBinding
import app.binding.EndToEndBaseBinding
import app.binding.AvatarCenterBaseBinding as ItemChatsStatusBinding
import prefs.Contact
import app.ui.UiUtils
import app.databinding.BindingViewHolder
import java.util.Locale

class StatusListAdapter(val preferences: Contact) : BaseListAdapter<Message>() {

    // Header status row and footer row around the items
    override fun getItemCount(): Int = items.size + 2

    override fun getItemViewType(position: Int): Int {
        when (position) {
            // For example, three items give five rows: 0 is the header, 1 to 3 are call rows and 4
            // is the footer. An empty list gives just the header at 0 and the footer at 1.
            0 -> return 2
            items.size + 1 -> return 1
            else -> return 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 gives a call row and 1 gives the footer. Any other type, in practice 2, gives the
        // status header.
        if (viewType == 0) {
            val binding = AudioCallViewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CallViewHolder(binding)
        } else if (viewType == 1) {
            val footerBinding = EndToEndBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CallFooterViewHolder(footerBinding)
        } else {
            val statusBinding = ItemChatsStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StatusViewHolder(statusBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallViewHolder) {
            // Call rows have nothing to bind
        } else if (holder is StatusViewHolder) {
            val binding = holder.binding
            // When avatarUrl is non-empty, Glide loads it and shows ic_account_default while
            // loading and on error. Otherwise Glide loads the default directly, so both branches
            // replace any image left on a recycled view.
            if (!preferences.avatarUrl().isNullOrEmpty()) {
                Glide.with(binding.avatarView).load(preferences.avatarUrl())
                    .placeholder(R.drawable.ic_account_default)
                    .error(R.drawable.ic_account_default)
                    .into(binding.avatarView)
            } else {
                Glide.with(binding.avatarView).load(R.drawable.ic_account_default).into(binding.avatarView)
            }
        } else {
            // The cast depends on onCreateViewHolder making only these three holder types, so
            // anything that is neither a call nor a status holder is the footer.
            val binding = (holder as CallFooterViewHolder).binding
            var context = binding.root.context
            var image = binding.root.context.getString(R.string.status_footer)
            var imageColor = binding.root.context.getString(R.string.en_to_end_encrypted).lowercase(Locale.ROOT)
            // This is the same span building as the chat list footer, but with the status_footer
            // text.
            binding.endToEndView.setText(UiUtils.buildImageTextSpan(context, image, imageColor))
        }
    }

    inner class CallFooterViewHolder(binding: EndToEndBaseBinding) : BindingViewHolder<EndToEndBaseBinding>(binding)

    inner class CallViewHolder(binding: AudioCallViewsBinding) : BindingViewHolder<AudioCallViewsBinding>(binding)

    inner class StatusViewHolder(binding: ItemChatsStatusBinding) : BindingViewHolder<ItemChatsStatusBinding>(binding)
}
