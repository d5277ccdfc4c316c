package app.result.contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Contract describing how to start an activity for a result and how to read that result.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used for starting an activity for result.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Convert the result code and data of a finished activity to an output. Note that
     * the [resultCode] may not necessarily be [Activity.RESULT_OK], so a proper check
     * must be made in this method.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns a result that is available without launching the activity,
     * or null when the activity has to be launched.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // The default null means the activity is always launched; subclasses override this to skip
        // launching when the answer is already known.
        return null
    }

    /**
     * Holds a result that is available without launching an activity.
     */
    class SynchronousResult<T>(val value: T)
}
