/*
 * Chooses and checks runtime permissions for the running Android version and handles refusals.
 * requiredPermissions picks the media permissions by API level, and hasPermissions checks a list
 * with ContextCompat. requestPermissions chooses between a settings snackbar and a toast. The
 * one-line functions further down forward to these under other names.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.picker.ActionClickListener
import com.faketextmessage.waprank.R
import com.google.android.material.snackbar.Snackbar

object PermissionUtils {

    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    val readStoragePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmField
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )


    @JvmStatic
    val requiredPermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT < 29) {
            storagePermissions
        } else if (!UiUtils.isAtLeastAndroid13()) {
            readStoragePermission
        } else {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // Returns false at the first permission that is not granted; an empty list returns true.
        for (permission in permissions) {
            val status = ContextCompat.checkSelfPermission(context, permission)
            if (status != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean {
        val requiredPermissions = requiredPermissions
        return hasPermissions(context, *requiredPermissions)
    }

    @JvmStatic
    fun requestPermissions(
        context: Context,
        view: View,
        vararg permissions: String,
        callBack: () -> Unit
    ) {
        var shouldShowSnackbar = true
        for (permission in permissions) {
            // context must be an Activity, or this cast throws. If any permission allows a
            // rationale, a toast asks the user to grant it. If none does, including an empty list,
            // the snackbar offers the settings action.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
                shouldShowSnackbar = false
                break
            }
        }
        if (shouldShowSnackbar) {
            // Type 7 makes ActionClickListener invoke callBack when the snackbar action is tapped.
            showSnackbar(context, view,context.getString(R.string.goto_settings), context.getString(R.string.settings),
                ActionClickListener(callBack, 7)
            )
        } else
            Toast.makeText(context, context.getString(R.string.grant_permission), Toast.LENGTH_SHORT)
                .show()
    }

    fun showSnackbar(
        context: Context?,
        view: View,
        string: String,
        actionString: String,
        listener: View.OnClickListener
    ) {
        Snackbar.make(view, string, Snackbar.LENGTH_LONG)
            .setAction(actionString, listener)
            .show()
    }

    /** Call and video-call screens need the camera and the microphone. */
    @JvmField
    val CALL_PERMISSIONS = cameraPermissions

    /** The media permissions of this Android version (see [requiredPermissions]). */
    @JvmStatic
    fun getPermissions(): Array<String> = requiredPermissions

    fun requiredPermissions(): Array<String> = requiredPermissions

    @JvmName("requiredPermissionsArray")
    fun getRequiredPermissions(): Array<String> = requiredPermissions

    /** Without an argument list: whether the media permissions of this Android version are held. */
    @JvmStatic
    fun hasPermissions(context: Context): Boolean = hasRequiredPermissions(context)

    /**
     * Gives the same result as hasPermissions(context). A call with only a context resolves to
     * that fixed-arity overload, not the vararg one.
     */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = hasRequiredPermissions(context)

    /**
     * Saving a picture needs read and write below API 29; from API 29 on MediaStore needs no write
     * permission, so the media read permissions are asked instead.
     */
    @JvmStatic
    fun storagePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT < 29) storagePermissions else requiredPermissions

    /**
     * Below API 29 this checks read and write storage; otherwise it checks the same set as
     * requiredPermissions.
     */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean = hasPermissions(context, *storagePermissions())

    /**
     * callBack has to be passed by name because it follows a vararg parameter.
     */
    @JvmStatic
    fun request(context: Context, view: View, vararg permissions: String, callback: () -> Unit) =
        requestPermissions(context, view, *permissions, callBack = callback)

    /**
     * Despite its name, this shows a toast instead of a snackbar whenever requestPermissions
     * decides to.
     */
    @JvmStatic
    fun showSettingsSnackbar(context: Context, view: View, vararg permissions: String, callback: () -> Unit) =
        requestPermissions(context, view, *permissions, callBack = callback)

    @JvmStatic
    fun showPermissionRequired(context: Context, view: View, vararg permissions: String, callback: () -> Unit) =
        requestPermissions(context, view, *permissions, callBack = callback)
}
