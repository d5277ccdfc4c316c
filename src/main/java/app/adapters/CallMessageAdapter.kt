/*
 * Rows are one date header followed by the calls in list order. Row r shows items[r - 1]. The
 * header takes its date from the first item only. Each call row shows its time, a voice or video
 * label with a matching icon, and an incoming or outgoing icon.
 */
package app.adapters

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallItemBinding2
import app.binding.LabelBinding
import app.recycler.adapter.BaseListAdapter
import app.ui.UiUtils
import chat.model.MessageType
import com.faketextmessage.waprank.R
import com.tormetix.model.local.Message

/**
 * Call messages of one chat: a date header at row 0, then one row per call. Clicks report the
 * index into items, not the row.
 */
class CallMessageAdapter : BaseListAdapter<Message>() {

    class HeaderHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)

    class CallHolder(val binding: CallItemBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * Position 0 always uses the header type. This is reached only when the list is non-empty,
     * because an empty list reports no rows.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_CALL

    /**
     * Three calls give four rows, one header plus three calls. An empty list gives zero rows, so
     * the header never reads items[0] from an empty list.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(DataBindingUtil.inflate(inflater, R.layout.item_detail_call_header, parent, false))
        } else {
            CallHolder(DataBindingUtil.inflate(inflater, R.layout.item_detail_call, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            // The label is formatted from items[0].time only, whatever the times of the later
            // items are.
            holder.binding.labelView.text = UiUtils.formatRelativeDate(items[0].time, holder.binding.root.context)
            return
        }
        // Shifts past the header row: row 3 shows items[2].
        val index = position - 1
        val item = items[index]
        val binding = (holder as CallHolder).binding
        val context = binding.root.context
        binding.tvName.text = DateFormat.getTimeFormat(context).format(item.time)
        // Any message type other than VoiceCall is labelled and drawn as a video call.
        binding.tvMessage.text = if (item.messageType == MessageType.VoiceCall) context.getString(R.string.voice) else context.getString(R.string.video)
        binding.btCallType.setImageResource(if (item.messageType == MessageType.VoiceCall) R.drawable.ic_message_call else R.drawable.ic_message_video_call)
        binding.imCallDirect.setImageResource(if (item.received) R.drawable.ic_in_coming_call_18 else R.drawable.ic_out_going_call_18)
        // The index is captured at bind time and is an index into items. It is not the adapter
        // row, which is one higher.
        binding.llRoot.setOnClickListener { view ->
            itemClickListener?.onItemClick(index, view, item)
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CALL = 1
    }
}
