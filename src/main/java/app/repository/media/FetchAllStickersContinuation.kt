/*
 * Lists the files directly under an assets folder and emits each as an AssetSticker whose path is
 * the folder plus the name, so "s" and "a.png" give "s/a.png". A read error is printed, and an
 * empty folder or a failure emits CallEnded(null).
 */
package app.repository.media

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import sticker.AssetSticker
import app.result.Resource

suspend fun FlowCollector<Resource<java.util.ArrayList<AssetSticker>>>.fetchAllStickers(
    repository: PhotoRepositoryImpl,
    assetPath: String
) {
    val assetStickers = ArrayList<AssetSticker>()

    try {
         repository.context.assets.list(assetPath)?.apply {
             if(isNotEmpty()){
                 for ((_ , element ) in this.withIndex()){
                     assetStickers.add(AssetSticker("${assetPath}/${element}"))
                 }
             }
         }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    if (assetStickers.isNotEmpty()) {
        emit(Resource.Success(assetStickers))
    } else {
        emit(Resource.CallEnded(null))
    }
}
