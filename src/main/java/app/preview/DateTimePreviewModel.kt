/*
 * Carries a message list, an index into it and an update flag.
 */
package app.preview

import com.tormetix.model.local.Message

data class DateTimePreviewModel(
    val curTimeMessageIndex: Int,
    val allTimeMessage: MutableList<Message>,
    val isUpdate: Boolean
)
