/*
 * Replaces all auto-reply entries of one chat with the given list, then emits Success(1). It
 * deletes the local files of stored Photo entries that the new list drops. It then clears the
 * chat's rows and inserts the new ones with null ids.
 */
package app.repository.media

import mapping.EntityMapper
import de.AutoReplyText
import autoreply.AutoReplyTextModel
import chat.model.MessageType
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource
import java.io.File

suspend fun FlowCollector<Resource<Long>>.addOrListUpdateReplyText(
    list: List<AutoReplyTextModel>,
    repository: ChatBotRepositoryImpl,
    messengerId: Long
) {
    //類型轉換
    val allAutReplyText = ArrayList<AutoReplyText>()
    list.flatMapTo(allAutReplyText) {
        listOf(AutoReplyText(it.memberId, it.chatId, it.messageType, it.content, it.duration, it.imageRatio).apply {
            id = it.id
        })
    }
    //第一步: 刪除被編輯的檔案
    val db = repository.database
    val messageS = db.autoReplyDao().getByChatId(messengerId)
    if (!(messageS == null || messageS.isEmpty())) {
        val messagesCopy = ArrayList<AutoReplyTextModel>()
        messageS.flatMapTo(messagesCopy) {
            listOf(EntityMapper.toAutoReplyModel(it))
        }
        //刪除本機檔案
        for(msgCopy in messagesCopy){
            // A photo's content is a file path. Example: stored Photo ids are 3 and 5 and the new
            // list holds id 5, so only entry 3's file is deleted.
            if(msgCopy.messageType == MessageType.Photo && list.firstOrNull { it.id == msgCopy.id} == null){
               val message = msgCopy.content
                if(!message.isNullOrEmpty()){
                    File(message).delete()
                }
            }
        }
    }
    //第二步:更新信息
    //先刪除再新增
    db.autoReplyDao().deleteByChatId(messengerId)

    //id 由資料庫自動產生
    allAutReplyText.forEach {
        it.id = null
    }

    // This runs after deleteByChatId, so the chat ends up holding exactly the new list, and an
    // empty list leaves it empty.
    db.autoReplyDao().insertAll(allAutReplyText)
    emit(Resource.Success(1L))
}
