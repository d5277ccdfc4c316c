package app.result.contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] to prompt the user to pick a piece of content,
 * returning a content: URI for the specified mime type.
 */
class GetContent : ActivityResultContract<String, Uri?>() {

    /**
     * The input is used as the MIME type filter, and the openable category limits results to
     * content that can be opened as a stream.
     */
    override fun createIntent(context: ComponentActivity, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    /**
     * Never answers without launching, so the picker is always shown.
     */
    override fun getSynchronousResult(context: ComponentActivity, input: String): SynchronousResult<Uri?>? {
        return null
    }

    /**
     * Yields null both when the user cancels and when a successful result carries no data URI.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
