package app.autoreply

import de.ChatDb

/**
 * Data access for the ChatDbModel table (implemented by ChatDaoImpl).
 */
interface ChatDao {
    fun insert(chat: ChatDb): Long
    fun deleteById(id: Long): Int
    fun deleteByGroupId(groupId: Long): Int
    fun getPersonalChats(): ArrayList<ChatDb>
    fun getNonGroupChats(): ArrayList<ChatDb>
    /**
     * Nullable. Callers must handle an id with no chat.
     */
    fun getById(id: Long): ChatDb?
    fun getChatsByGroupId(groupId: Long): ArrayList<ChatDb>
}
