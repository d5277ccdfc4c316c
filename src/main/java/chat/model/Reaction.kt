/*
 * Lists the six reaction kinds used by the chat model.
 */
package chat.model

enum class Reaction {
    Like,
    Love,
    Haha,
    Wow,
    Crying,
    Pray
}
