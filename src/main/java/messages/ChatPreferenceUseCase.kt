package messages

import app.chat.PrankDataSource
import app.repository.media.PrankDataSourceImpl

/**
 * Holds the repository only as the PrankDataSource interface.
 */
class ChatPreferenceUseCase constructor(
    repository: PrankDataSourceImpl
) {

    private val repository: PrankDataSource = repository
}
