package reaction

import com.tormetix.model.local.Message

/**
 * A run of changed conversation rows: messages replace the adapter rows from startIndex on.
 */
class MessageWindow(val startIndex: Int, val messages: List<Message>)
