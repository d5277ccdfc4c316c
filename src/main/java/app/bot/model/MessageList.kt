package app.bot.model

/**
 * Only items is kept by this class.
 */
class MessageList {
    val items = ArrayList<Any>()

    init {
        // a second list is built but not kept
        ArrayList<Any>()
    }
}
