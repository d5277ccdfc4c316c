package editmessage

import android.view.View
import androidx.activity.result.ActivityResultCallback

/**
 * R8-merged lambdas of the edit-message dialog, one branch per kind its call sites use.
 * DialogClickHandler kind 3: the title's close action.
 */
class DialogClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as EditMessageDialog).onCloseRequested()
        }
    }
}

/**
 * ImageClickHandler kind 1: the sticker preview opens the sticker picker.
 */
class ImageClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as EditMessageDialog).showStickerPicker()
        }
    }
}

/**
 * PermissionResultCallback kind 1: the media permission result; when every permission is granted
 * the media picker opens.
 */
class PermissionResultCallback(private val target: Any, private val kind: Int) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            else -> {
                val dialog = target as EditMessageDialog
                if (result.values.all { it }) dialog.showMediaPicker(dialog.useVideo)
            }
        }
    }
}
