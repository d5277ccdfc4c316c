/*
 * Saves a bitmap through the view model's capture repository and relays every Resource the save
 * flow emits to captureResult. A success first starts a media scan of the saved path, with
 * UnitFunction as the do-nothing completion callback.
 */
package app.conversation

import android.graphics.Bitmap
import app.util.MediaFileHelper
import com.applovin.exoplayer2.e.ResultStates
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource
import java.io.File

class CaptureBitmapCoroutine(private val bitmap: Bitmap?, private val vm: ConversationViewModel) {
    suspend operator fun invoke() {
        // With no bitmap, null and captureResult are handed to ResultStates.postFailed and nothing is saved.
        val file = bitmap ?: run {
            ResultStates.postFailed(null, vm.captureResult)
            return
        }
        vm.captureUseCase.repository.saveBitmap(vm.context, file).collect(CaptureCollector(vm))
    }

    private class CaptureCollector(val vm: ConversationViewModel) : FlowCollector<Resource<String>> {
        override suspend fun emit(resource: Resource<String>) {
            if (resource is Resource.Success) {
                // On success, data is read as the saved file's path and must be non-null, or !!
                // throws before captureResult is updated.
                MediaFileHelper.scanMediaFiles(vm.context, listOf(File(resource.data!!)), UnitFunction)
            }
            // Posted for every emission, success or not, after any scan has been started.
            vm.captureResult.postValue(resource)
        }
    }
}
