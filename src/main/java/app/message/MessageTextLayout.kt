/*
 * Works out how wide a chat message's text view should be and where it is anchored, by wrapping
 * the message text into lines measured with the given paint. It also turns durations and
 * timestamps into display strings. layoutMessageText builds the text, derives the usable width
 * from the screen size, and feeds each word through appendWordToLines. It then chooses one of four
 * constraint setups from the line count and the widths. The formatting helpers do not depend on
 * each other and read the current clock or the context's resources; the last group of functions
 * forwards to the others under other names.
 */
package app.message

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.text.TextPaint
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.AppViewHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.UiUtils
import app.util.ChatUtils
import chat.model.MessageType
import com.faketextmessage.waprank.R
import com.tormetix.model.local.Message
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MessageTextLayout {

    // Wraps the message text into lines and sizes and anchors the text view to fit them
    fun layoutMessageText(
        paint: TextPaint,
        context: Context,
        outPoint: Point,
        view: TextView,
        anchorId: Int,
        messageModel: Message,
        reservedWidth: Float
    ) {
        var text = ""
        val spacing = AppViewHelpers.dpToPx(6).toFloat()
        val unsentWidth = AppViewHelpers.dpToPx(20).toFloat()
        // Newlines become a standalone marker word surrounded by spaces, so the whitespace split
        // below keeps each one as a forced line break; unsent messages use a localized string with
        // a trailing space and have no markers.
        if (messageModel.type != MessageType.UnSend) {
            text = messageModel.content!!.replace("\n", " [LINE_BREAK] ")
        } else if (messageModel.isFromFriend) {
            text = context.getString(R.string.friend_unsent_a_message, (messageModel.member ?: messageModel.sender)?.let { ChatUtils.getDisplayName(it) }) + " "
        } else {
            text = context.getString(R.string.you_unsent_a_message) + " "
        }
        // This is padding on both sides plus the 20dp slot for unsent messages; it is added back
        // into the final view width as well as taken off the available width.
        val horizontalPadding =
            context.resources.getDimension(R.dimen.conversation_text_message_small_padding) * 2 + (if (messageModel.type == MessageType.UnSend) unsentWidth else 0f)
        // The available text width is 88% of the screen side that suits the orientation (the
        // longer side in landscape, the shorter in portrait), minus an 8dp margin, the padding and
        // the tail width; a 1080x2340 point in portrait starts from 1080 * 0.88 = 950.4.
        var dimension =
            (((if (UiUtils.isLandscape(context.resources)) {
                if (outPoint.x >= outPoint.y) {
                    outPoint.x
                } else {
                    outPoint.y
                }
            } else {
                if (outPoint.x > outPoint.y) {
                    outPoint.y
                } else {
                    outPoint.x
                }
            }) * 0.88f) - context.resources.getDimension(R.dimen.dp_8) - horizontalPadding) - context.resources.getDimension(
                R.dimen.message_tail_width
            )

        // For unsent messages the 20dp slot is taken off here as well, on top of its share inside
        // horizontalPadding.
        if (messageModel.type == MessageType.UnSend) {
            dimension -= unsentWidth
        }

        val lines = ArrayList<String>()
        val currentLine = ArrayList<String>()
        // The split is on single whitespace characters, so two spaces in a row yield an empty
        // word, which is appended like any other word.
        for (word in Regex("\\s").split(text).toTypedArray()) {
            if (paint.measureText(word) < dimension) {
                // A marker closes the current line only if it has words, so consecutive newlines
                // collapse and never produce a blank line.
                if (word.contains("[LINE_BREAK]")) {
                    if (currentLine.isNotEmpty()) {
                        lines.add(TextUtils.join(" ", currentLine))
                    }
                    currentLine.clear()
                }
                else appendWordToLines(dimension, paint, lines, currentLine, word)
            } else {
                // A word wider than the available space is cut into pieces that fit
                val parts = if (!TextUtils.isEmpty(word) && !(paint.measureText(word) <= dimension)) {
                    val chunks = ArrayList<String>()
                    var i = 0
                    val length = word.length
                    // End index i2 scans the word; when the slice from i through i2 reaches the
                    // width, the part before i2 becomes a chunk and i2 starts the next one, and
                    // the last character closes the final chunk. With 10px characters and a width
                    // of 35, "abcdefg" gives "abc", "def", "g".
                    if (1 <= length) {
                        var i2 = 0
                        while (true) {
                            if (paint.measureText(word.substring(i, i2 + 1)) >= dimension) {
                                chunks.add(word.substring(i, i2))
                                i = i2
                            }
                            if (i2 + 1 == word.length) {
                                chunks.add(word.substring(i, i2 + 1))
                            }
                            if (i2 + 1 == length) {
                                break
                            }
                            i2++
                        }
                    }
                    chunks
                } else {
                    listOf(word)
                }
                // Chunks go through the same line filling as ordinary words, so a chunk starts a
                // new line when the current one has no room for it.
                for (part in parts) {
                    appendWordToLines(dimension, paint, lines, currentLine, part)
                }
            }
        }
        // This flushes the words left over after the last break.
        if (currentLine.isNotEmpty()) {
            lines.add(TextUtils.join(" ", currentLine))
        }
        // The widest line decides the view width in every branch below: that width plus padding
        // plus 6dp spacing.
        var maxLineWidth = 0.0f
        for (line in lines) {
            val lineWidth = paint.measureText(line)
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth
            }
        }
        // In ConstraintLayout params 0 is the parent and -1 is unset; reservedWidth is the room
        // the anchor needs beside the text.
        if (lines.size == 1) {
            // For a single line that leaves room for the anchor, the text ends at the anchor's
            // start and sits on the parent bottom.
            if (maxLineWidth < dimension - reservedWidth) {
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.endToStart = anchorId
                params.endToEnd = -1
                params.bottomToBottom = 0
                params.bottomToTop = -1
                params.width = (maxLineWidth + horizontalPadding + spacing).toInt()
                view.layoutParams = params
                return
            }
            // A single line too wide to share with the anchor spans to the parent end, and the
            // text is placed above the anchor.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = -1
            params.endToEnd = 0
            params.bottomToBottom = -1
            params.bottomToTop = anchorId
            params.width = (maxLineWidth + horizontalPadding + spacing).toInt()
            view.layoutParams = params
            return
        } else if (maxLineWidth < dimension - reservedWidth) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = anchorId
            params.endToEnd = -1
            params.bottomToBottom = 0
            params.bottomToTop = -1
            params.width = (maxLineWidth + horizontalPadding + spacing).toInt()
            view.layoutParams = params
            return
        } else if (paint.measureText(lines[lines.size - 1]) <= dimension - reservedWidth) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = -1
            params.endToEnd = 0
            params.bottomToBottom = 0
            params.bottomToTop = -1
            params.width = (maxLineWidth + horizontalPadding + spacing).toInt()
            view.layoutParams = params
            return
        } else {
            // Otherwise, even the last line is too wide, so the text is placed above the anchor.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = -1
            params.endToEnd = 0
            params.bottomToBottom = -1
            params.bottomToTop = anchorId
            params.width = (maxLineWidth + horizontalPadding + spacing).toInt()
            view.layoutParams = params
            return
        }
    }

    // Formats a duration as HH:mm
    fun formatHourMinute(durationInMilliseconds: Long): String {
        // Whole seconds are split into hours and leftover minutes, hours are not wrapped at 24,
        // and any negative input prints 00:00; for example, 5,430,000 ms is 5430 s, which is 1 h
        // 30 min and gives "01:30".
        val totalSeconds: Long = durationInMilliseconds / 1000L
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - 3600 * hours) / 60
        return String.format("%02d:%02d", if (durationInMilliseconds < 0) 0 else hours, if (durationInMilliseconds < 0) 0 else minutes)
    }

    // Formats a duration as mm:ss, or HH:mm:ss once it reaches an hour
    fun formatElapsedTime(durationInMilliseconds: Long): String {
        // For example, 3,725,000 ms is 3725 s, which is 1 h 2 min 5 s and prints "01:02:05", while
        // 125,000 ms has no hours and prints "02:05".
        val totalSeconds: Long = durationInMilliseconds / 1000L
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - 3600 * hours) / 60
        val seconds = (totalSeconds - 3600 * hours) - (minutes * 60)
        return if (durationInMilliseconds < 0L)  String.format("%02d:%02d", 0, 0)
        else if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }

    fun formatRelativeDate(time: Long, context: Context): String {
        val res: Resources = context.resources
        val dayOfWeekArray = res.getStringArray(R.array.day_of_week)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.US)
        val today = Calendar.getInstance()
        val messageDate = Calendar.getInstance()
        messageDate.time = Date(time)
        val timeText = timeFormat.format(time)
        // This branch is taken for a later year, or for the same year at or after the current week
        // number; older dates fall through to the full MM/dd/yyyy form plus the time.
        val relativeDate = if (today.get(Calendar.YEAR) <= messageDate.get(Calendar.YEAR)
            && (today.get(Calendar.YEAR) != messageDate.get(Calendar.YEAR) || today.get(Calendar.WEEK_OF_YEAR) <= messageDate.get(Calendar.WEEK_OF_YEAR))) {
            // DAY_OF_WEEK counts Sunday as 1, so a Friday (6) looking at Wednesday (4) gives day 2
            // and reads index 4 - 1 = 3 of day_of_week.
            val day = today.get(Calendar.DAY_OF_WEEK) - messageDate.get(Calendar.DAY_OF_WEEK)
            when {
                day > 0 -> {
                    (if (day == 1) context.getString(R.string.yesterday)
                    else dayOfWeekArray[messageDate.get(Calendar.DAY_OF_WEEK) - 1]) + ", " + timeText
                }
                else -> {
                    // A non-positive difference is treated as today: a time an hour or more in the
                    // past shows "today" plus the time, a time under an hour old shows a plural
                    // minutes count, and a future time shows "today" alone.
                    val elapsed = System.currentTimeMillis() - time
                    if (elapsed > 0L) {
                        val hours: Long = elapsed / 1000L / 3600L
                        if (hours > 0) {
                            context.getString(R.string.today) + ", " + timeText
                        } else {
                            // For example, 150,000 ms elapsed is 150 s, which is 0 hours and 2
                            // minutes and is passed to the minute_ago plural as both the quantity
                            // and the argument.
                            val minutes: Long = elapsed / 1000L % 3600L / 60L
                            context.resources.getQuantityString(R.plurals.minute_ago, minutes.toInt(), minutes.toInt())
                        }
                    } else {
                        context.getString(R.string.today)
                    }
                }
            }
        } else {
            val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(time)
            formattedDate + ", " + timeText
        }
        return relativeDate
    }

    /**
     * This uses the same week test and weekday arithmetic as formatRelativeDate but gives no time:
     * yesterday, a weekday name, today, or MM/dd/yyyy; conversationStatus selects the short
     * weekday names and lowercases the result.
     */
    fun formatDayLabel(context: Context,  time: Long,  conversationStatus: Boolean): String {
        val res: Resources = context.resources
        val dayOfWeekArray = if(conversationStatus) res.getStringArray(R.array.day_of_week_short) else res.getStringArray(R.array.day_of_week)
        val today = Calendar.getInstance()
        val messageDate = Calendar.getInstance()
        messageDate.time = Date(time)
        var dateStr =
            if (today.get(Calendar.YEAR) <= messageDate.get(Calendar.YEAR) && (today.get(Calendar.YEAR) != messageDate.get(Calendar.YEAR) || today.get(
                    Calendar.WEEK_OF_YEAR) <= messageDate.get(Calendar.WEEK_OF_YEAR))
            ) {
                val day = today.get(Calendar.DAY_OF_WEEK) - messageDate.get(Calendar.DAY_OF_WEEK)
                when {
                    day > 0 -> if (day == 1) {
                        context.getString(R.string.yesterday)
                    } else {
                        dayOfWeekArray[messageDate.get(Calendar.DAY_OF_WEEK) - 1]
                    }
                    else -> context.getString(R.string.today)
                }
            } else {
                val formattedDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(time)
                formattedDate
            }
        if(conversationStatus)
            dateStr = dateStr.lowercase(Locale.ROOT)
        return dateStr
    }

    fun getUnsentText(context: Context,  message: Message): String {
        // The display name of member, falling back to sender, is passed as the format argument to
        // both strings and is null when neither is set.
        return context.getString(
            when {
                message.isFromFriend -> {
                    R.string.friend_unsent_a_message
                }
                else -> {
                    R.string.you_unsent_a_message
                }
            }, (message.member ?: message.sender)?.let { ChatUtils.getDisplayName(it) })
    }

    // Adds the word to the current line; when the line gets too wide it is closed and the word starts a new one
    fun appendWordToLines(
        dimension: Float,
        paint: TextPaint,
        lineArray: ArrayList<String>,
        currentLine: ArrayList<String>, word: String
    ) {
        // A line must stay narrower than dimension; for example, with a width of 100, adding
        // "world" to "hello big" measures 120, so "hello big" is stored and "world" starts the
        // next line.
        currentLine.add(word)
        if (paint.measureText(TextUtils.join(" ", currentLine)) >= dimension) {
            currentLine.removeAt(currentLine.size - 1)
            lineArray.add(TextUtils.join(" ", currentLine))
            currentLine.clear()
            currentLine.add(word)
        }
    }

    fun applyVisualizerBias(audioVisualizer: LinearLayout) {
        val constraintLayoutParams = audioVisualizer.layoutParams as ConstraintLayout.LayoutParams
        // A bias of 0.5 centres the view in landscape and on screens whose smallest width is at
        // least 600dp; smaller portrait screens use 0.8, which moves it toward the right.
        constraintLayoutParams.horizontalBias = if(UiUtils.isLandscape(audioVisualizer.context.resources)) {
            0.5f
        } else {
            if(audioVisualizer.context.resources.configuration.smallestScreenWidthDp >= 600) {
                0.5f
            } else {
                0.8f
            }
        }
        audioVisualizer.layoutParams = constraintLayoutParams // apply layout
    }

    // The names the conversation rows use for the functions above.
    fun fitMessageWidth(
        paint: TextPaint, context: Context, outPoint: Point, view: TextView, anchorId: Int,
        messageModel: Message, reservedWidth: Float
    ) = layoutMessageText(paint, context, outPoint, view, anchorId, messageModel, reservedWidth)

    fun getRemovedMessageText(context: Context, message: Message): String = getUnsentText(context, message)

    fun formatDuration(durationInMilliseconds: Long): String = formatElapsedTime(durationInMilliseconds)

    fun formatTime(time: Long): String = formatHourMinute(time)

    fun bindRandomWaves(audioVisualizer: LinearLayout) = applyVisualizerBias(audioVisualizer)
}
