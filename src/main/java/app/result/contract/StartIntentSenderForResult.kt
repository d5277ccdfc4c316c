/*
 * Wraps an IntentSenderRequest in an intent under a fixed action and extra key. The returned code
 * and data come back unchanged as an ActivityResult.
 */
package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] to start an activity with a [android.content.IntentSender]
 * wrapped in an [IntentSenderRequest].
 */
class StartIntentSenderForResult : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(
        context: ComponentActivity,
        input: IntentSenderRequest
    ): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * The result code is not checked here, so callers must check it themselves.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

}
