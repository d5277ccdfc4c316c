package app.crop

import android.view.View
import app.ui.PermissionUtils
import app.ui.base2.PickMemberFragment
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.tormetix.model.local.ChatModel

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 1: the member picker's confirm button; 5: the chat home camera (capture) button.
 */
class CropClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as PickMemberFragment
                // This is a new ArrayList of the selected members, taken before the dismiss, so
                // the listener does not hold the adapter's own list.
                val selected = ArrayList<ChatModel>(fragment.mAdapter.items.filter { it.selected })
                fragment.dismiss()
                // With no listener set, the selection is dropped.
                fragment.listener?.onMembersChanged(selected)
            }
            else -> {
                val screen = target as ChatHomeScreen
                // Saving the capture needs the storage permission on older releases.
                if (PermissionUtils.hasPermission(screen.requireContext())) {
                    // Only the permitted path captures; the denied path lets the screen react
                    // instead.
                    screen.onPermissionGranted()
                } else {
                    screen.onPermissionDenied()
                }
            }
        }
    }
}
