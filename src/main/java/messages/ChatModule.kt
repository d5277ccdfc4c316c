package messages

import app.repository.media.JsonRepositoryImpl

/**
 * Use case over the JSON repository, handed to the quick-reaction view model.
 */
class ChatModule constructor(val repository: JsonRepositoryImpl)
