/*
 * Wraps a modal ListPopupWindow with the popup menu background, the width from popup_width and the
 * platform's default animation. Each show call puts a fresh ActionAdapter behind the popup and
 * anchors it to the given view. Item clicks go through PopupActionListener, which closes the popup
 * first.
 */
package app.chat.actionpopup

import android.view.View
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import actionmodel.ActionItem
import app.chat.actionpopup.ActionAdapter.OnActionSelectedListener
import com.faketextmessage.waprank.R

class ActionPopup constructor(activity : FragmentActivity){
    val listPopup: ListPopupWindow  = ListPopupWindow(activity)
    val popupWindow: ListPopupWindow get() = listPopup
    init {
        listPopup.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_popup_menu))
        listPopup.animationStyle =  android.R.style.Animation
        // Modal makes the popup take touches outside it and close, instead of passing them to the
        // views below.
        listPopup.isModal = true
        listPopup.width = activity.resources.getDimension(R.dimen.popup_width).toInt()
    }
    fun show(anchor: View, items: List<ActionItem>, tintIcons: Boolean, listener: OnActionSelectedListener?) {
        val delegate = PopupActionListener(this, listener)
        val adapter = ActionAdapter(items, tintIcons, delegate)

        listPopup.setAdapter(adapter)
        listPopup.anchorView = anchor
        listPopup.show()
    }
}
