/*
 * Full-screen popup holding a horizontal reaction list and several message views. The constructor
 * inflates the layout and wires the adapter through PopupReactionBridge, so a chosen reaction
 * dismisses the popup and then reaches the listener and the onReactionSelected lambda, either of
 * which may be null. It also attaches click handlers and creates the window. initViewPos places
 * the content only through top padding and then shows it.
 */
package app.reaction.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.tormetix.model.local.ChatModel
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageOptionsBinding as ReactionBinding
import app.crop.ChatClickListener
import app.reactions.ReactionAdapter
import app.ui.base2.ClickDispatcher
import chat.model.Reaction
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.MainActivity

class ReactionPopup(activity: MainActivity) {
    private val context = activity
    /**
     * Read once at construction; only the height is used, as the cap on the top padding.
     */
    private val screenSize: Point = Point(
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
    )
    private val adapter: ReactionAdapter = ReactionAdapter(wrapWidth = true)
    private val binding: ReactionBinding =
        DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.popup_message_reaction,
            null,
            false)
    val popupWindow: PopupWindow
    var listener: Listener? = null
    var onReactionSelected: ((Reaction) -> Unit)? = null

    init {
        // The bridge gets this before popupWindow is assigned. It calls dismiss only on a click,
        // which comes after construction ends.
        adapter.listener = PopupReactionBridge(this)
        binding.nameText.setOnClickListener(ChatClickListener(this, 2))
        binding.cardView.setOnClickListener(ClickDispatcher(this, 1))
        binding.previewText.setOnClickListener(ClickListener(this, 0))
        binding.timeText.setOnClickListener(SelectorClickListener(this, 3))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // This overrides the constructor's orientation, so the reactions scroll horizontally.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        with(binding.messageList) {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = this@ReactionPopup.adapter
        }
        this.popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Shows the reaction bar over parent, at the height of the tapped message row.
     */
    fun initViewPos(parent: View, anchor: View, sender: ChatModel?) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // The bar sits one row height above the anchor, clamped to 0..half the screen height. With
        // a height of 2000 and an anchor 120 tall: at y=900 the result is 780; at y=50 it is 0; at
        // y=1800 it is capped at 1000.
        val top = minOf(maxOf(location[1] - anchor.height, 0), screenSize.y / 2)
        binding.root.setPadding(0, top, 0, 0)
        // The window fills the screen, so the padding set above alone decides where the bar
        // appears.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }

    interface Listener {
        fun onPositionSelected(position: Int)
        fun onReactionSelected(reactionType: Reaction)
        fun onDismiss()
    }
}
