/*
 * Asks a camera app to write a photo into the given Uri and reports whether it finished with
 * RESULT_OK.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] to take a photo and save it into a given [Uri].
 */
class TakePicture : ActivityResultContract<Uri, Boolean>() {

    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    /**
     * Returning null means a launch is always needed.
     */
    override fun getSynchronousResult(context: ComponentActivity, input: Uri): SynchronousResult<Boolean>? {
        return null
    }

    /**
     * The returned intent is ignored, because the photo is written to the Uri passed to
     * createIntent.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
