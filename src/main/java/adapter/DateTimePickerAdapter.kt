/*
 * Keeps its own copy of the messages and draws each one as a padded TextView built in code. Header
 * rows are centred and show a day label. Other rows are aligned by direction and show their text.
 * The weight of each row depends only on whether its position equals curTimeMessageIndex. Changing
 * that field does not redraw anything; the bold row moves on the next bind, for example after
 * updateData.
 */
package adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.MessageTextLayout
import chat.model.MessageType
import com.tormetix.model.local.Message

/**
 * The preview list of the date/time picker: the time message being edited (curTimeMessageIndex,
 * shown in bold) between its neighbours. Header rows show their day, other rows their text.
 */
class DateTimePickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared with the adapter position, so a value outside 0 until items.size leaves every row
     * normal weight.
     */
    var curTimeMessageIndex = 0
    var isUpdate = false
    val items = ArrayList<Message>()

    /**
     * Refills the same list object rather than replacing it, and notifyDataSetChanged rebinds
     * every row, which also moves the bold row.
     */
    fun updateData(messages: List<Message>) {
        items.clear()
        items.addAll(messages)
        notifyDataSetChanged()
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Converts 8 dp to pixels and truncates the result: at density 2.75 this gives 22 px on
        // each side.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = (holder as RowHolder).text
        val message = items[position]
        if (message.messageType == MessageType.Header) {
            text.gravity = Gravity.CENTER
            text.text = MessageTextLayout.formatDayLabel(text.context, message.time, false)
        } else {
            // Received messages sit at the start and sent ones at the end. A message with null
            // content falls back to its hour and minute.
            text.gravity = if (message.received) Gravity.START else Gravity.END
            text.text = message.content ?: MessageTextLayout.formatHourMinute(message.time)
        }
        // Both weights are set because holders are recycled; without the NORMAL branch a reused
        // row that was once bold would stay bold.
        text.setTypeface(null, if (position == curTimeMessageIndex) Typeface.BOLD else Typeface.NORMAL)
    }
}
