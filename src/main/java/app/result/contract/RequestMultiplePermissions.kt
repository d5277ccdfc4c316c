/*
 * Builds a permission-request intent from an array of names, and skips the launch when nothing
 * needs asking. It turns the returned name and grant arrays into a map from name to granted.
 */
package app.result.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permissions, which in turn
 * launches the permissions dialog to the user and returns the request's results.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // Empty input gives an empty map without launching anything.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        // One missing permission is enough to return null and launch the request for the whole
        // array.
        if (!allGranted){
            return null
        }
        // For example, CAMERA and RECORD_AUDIO both granted give {CAMERA=true, RECORD_AUDIO=true}.
        val result = input.associateWith { true } // All permissions are already granted
        return SynchronousResult(result)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A non-OK result, a missing intent or a missing array all give an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            ?: return emptyMap()
        return if (permissions == null)
            emptyMap()
        else
            permissions.zip(grantResults.map {it == PackageManager.PERMISSION_GRANTED}.toTypedArray()).toMap()
    }
}
