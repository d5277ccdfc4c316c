/*
 * Saves a captured screen bitmap through the photo repository and mirrors each emitted resource
 * into resultState; a null bitmap posts a failure instead.
 */
package chathome.action

import android.graphics.Bitmap
import app.result.Resource
import app.util.MediaFileHelper
import com.applovin.exoplayer2.e.ResultStates
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeViewModel
import java.io.File

internal suspend fun ChatHomeViewModel.captureBitmapCoroutine(screenBitmap: Bitmap?) {
    if (screenBitmap == null) {
        ResultStates.postFailed(null, resultState)
        return
    }
    photoUseCase.repository.saveBitmap(app, screenBitmap).collect {
        if (it is Resource.Success) {
            // Only a successful save is media-scanned, using the saved file path from the body,
            // with UnitAction as a do-nothing callback.
            MediaFileHelper.scanMediaFiles(app, listOf(File(it.body)), UnitAction)
        }
        resultState.value = it
    }
}
