package messages

import app.repository.media.ChatNotificationRepositoryImpl

/**
 * Takes its repository without storing it, so no state is kept.
 */
class ChatNotificationUseCase constructor(repository: ChatNotificationRepositoryImpl) {

}
