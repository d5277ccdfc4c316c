package app.chat

import android.graphics.Bitmap
import app.model.AlbumModel
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.flow.Flow
import sticker.AssetSticker

/**
 * Photo data: the device's photos and albums, the app's saved captures and the bundled stickers,
 * each exposed as a flow.
 */
interface PrankDataSource {
    fun saveBitmap(app: PrankApp, bitmap: Bitmap): Flow<Resource<String>>
    fun deletePhotos(app: PrankApp, photos: List<AlbumModel>): Flow<Resource<List<AlbumModel>>>
    fun fetchPhotos(): Flow<Resource<ArrayList<AlbumModel>>>
    fun getPhotos(isVideo: Boolean): Flow<Resource<ArrayList<AlbumModel>>>
    fun getAlbumPhotos(folderId: Long, photos: ArrayList<*>): Flow<Resource<List<AlbumModel>>>
    fun getStickers(): Flow<Resource<ArrayList<AssetSticker>>>
    fun getAlbums(photos: ArrayList<*>): Flow<Resource<List<AlbumModel>>>
}
