package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] to start activity for result by sending pre-filled
 * [Intent]s.
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * Returns the caller's intent itself, without building a new one.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    /**
     * The result code is passed through unchecked, so callers must test it for RESULT_OK
     * themselves.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
