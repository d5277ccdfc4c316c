/*
 * Pairs a list position with a list of Message values.
 */
package reaction

import com.tormetix.model.local.Message

data class UpdateReactionItem(
    val pos: Int,
    val list: List<Message>
)
