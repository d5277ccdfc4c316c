/*
 * Records a finished call as a chat message: copies chat, direction, type, time and member from
 * callingModel, stores the duration in milliseconds (42 seconds becomes 42000), inserts it, then
 * sets callEnded on each emission.
 */
package app.calling

import com.tormetix.model.local.Message

suspend fun BaseCallingViewModel.addNewMessage() {
    val message = Message(chatId = callingModel!!.chatModel.id!!, memberId = 0L)
    message.received = callingModel!!.isReceived
    message.duration = elapsedSeconds.value!! * 1000
    message.content = null
    message.messageType = callingModel!!.messageType
    message.time = callingModel!!.lastMessageTime
    val member = callingModel!!.member
    if (member != null) {
        message.memberId = member.id!!
    }
    message.emotion = gson.toJson(message.flags)
    messageUseCase.insertMessage(message).collect {
        callEnded.value = true
    }
}
