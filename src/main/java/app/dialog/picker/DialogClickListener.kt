package app.dialog.picker

import android.view.View

/**
 * R8-merged click lambda of the sticker picker; kind 4 is its cancel button, which closes it.
 */
class DialogClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind closes through onCloseRequested, so target must be a PickStickerFragment.
        when (kind) {
            else -> (target as PickStickerFragment).onCloseRequested()
        }
    }
}
