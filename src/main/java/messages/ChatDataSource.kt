package messages

import app.chat.ChatMessageSource
import app.repository.media.ChatMessageSourceImpl

/**
 * Exposes the implementation only through the ChatMessageSource interface.
 */
class ChatDataSource constructor(repository: ChatMessageSourceImpl) {

    private val repository: ChatMessageSource = repository
}
