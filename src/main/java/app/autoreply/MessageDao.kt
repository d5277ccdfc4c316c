/*
 * Contract for the message table: an insert returning a Long, deletes returning an Int, an update,
 * and reads by id, by id list and by chat. The single-message reads return null when nothing
 * matches.
 */
package app.autoreply

import de.MessageEntity

/**
 * Data access for the MessageDb table (implemented by MessageDaoImpl).
 */
interface MessageDao {
    fun insertMessage(message: MessageEntity): Long
    fun deleteMessages(messages: ArrayList<MessageEntity>): Int
    fun updateMessage(message: MessageEntity)
    fun deleteMessageById(id: Long): Int
    fun getLastHeaderBefore(chatId: Long, messageId: Long): MessageEntity?
    fun getLatestHeaderMessage(chatId: Long): MessageEntity?
    fun getMessageById(idParams: Long): MessageEntity?
    fun getMessagesByIds(messageIds: List<Long>): ArrayList<MessageEntity>
    fun getLastNonHeaderMessage(chatId: Long): MessageEntity?
    fun getMessagesExcludingCalls(chatId: Long): ArrayList<MessageEntity>
    fun getHeaderMessages(chatId: Long): ArrayList<MessageEntity>
    fun getVoiceCallMessages(): ArrayList<MessageEntity>
}
