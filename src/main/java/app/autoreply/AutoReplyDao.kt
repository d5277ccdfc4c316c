/*
 * Looks up and removes auto-reply texts by chat id or by member id. The delete methods return an
 * Int, and getFirstByChatId may return null.
 */
package app.autoreply

import de.AutoReplyText

/**
 * Data access for the AutoReplyTextDb table (implemented by AutoReplyDaoImpl).
 */
interface AutoReplyDao {
    fun delete(autoReplyTexts: ArrayList<AutoReplyText>): Int
    fun deleteByChatId(chatId: Long): Int
    fun deleteByMemberId(memberId: Long): Int
    fun getByChatId(chatIdArg: Long): ArrayList<AutoReplyText>
    fun getByMemberId(memberIdArg: Long): ArrayList<AutoReplyText>
    fun insertAll(autoReplyTexts: ArrayList<AutoReplyText>)
    fun getFirstByChatId(chatIdArg: Long): AutoReplyText?
}
