package messages

import android.graphics.Bitmap
import app.chat.PrankDataSource
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.flow.first
import app.repository.media.PhotoRepositoryImpl

/**
 * Holds the repository only as the PrankDataSource interface.
 */
class ChatPreferenceUseCase constructor(
    repository: PhotoRepositoryImpl
) {

    val repository: PrankDataSource = repository

    private val app: PrankApp = repository.context as PrankApp

    /**
     * Saves the bitmap as a PNG in Pictures/Fun-Prank-Wa; returns its path, or null when it could
     * not be saved.
     */
    suspend fun saveBitmap(bitmap: Bitmap): String? {
        val result = repository.saveBitmap(app, bitmap).first()
        return if (result is Resource.Success) result.data else null
    }
}
