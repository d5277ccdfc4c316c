package app.calling

import com.tormetix.model.local.Message

suspend fun BaseCallingViewModel.addNewMessage() {
    val message = Message(callingModel!!.chatModel.id!!, 0L)
    message.received = callingModel!!.received
    message.sentTime = lastTick
    message.content = null
    message.type = callingModel!!.messageType
    message.time = callingModel!!.lastMessageTime
    val member = callingModel!!.member
    if (member != null) {
        message.chatId = member.id!!
    }
    message.encoded = gson.g(message.flags)
    messageUseCase.addMessage(message).collect {
        inCall.j(true)
    }
}
