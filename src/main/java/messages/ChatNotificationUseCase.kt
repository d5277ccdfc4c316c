/*
 * Empty use case built from the chat list repository under a notification alias.
 */
package messages

import app.repository.media.ChatListRepositoryImpl as ChatNotificationRepositoryImpl

class ChatNotificationUseCase constructor(repository: ChatNotificationRepositoryImpl) {

}
