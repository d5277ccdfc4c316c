package app.reaction.popup

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReactionBinding
import app.crop.ChatClickListener
import app.reactions.ReactionAdapter
import app.ui.base2.ClickDispatcher
import chat.model.Reaction
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.MainActivity
import textfield.SelectorClickListener

/**
 * Builds its view and window once; reactions chosen in the list are forwarded through listener.
 */
class ReactionPopup(activity: MainActivity) {
    private val context = activity
    /**
     * System resources give the full display size, not the size of the activity window.
     */
    private val screenSize: Point = Point(
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
    )
    private val adapter: ReactionAdapter = ReactionAdapter(isPopup = true)
    /**
     * With a null parent and attachToRoot false, binding.root has no parent until the PopupWindow
     * takes it.
     */
    private val binding: ReactionBinding =
        DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.popup_message_reaction,
            null,
            false)
    private val popupWindow: PopupWindow
    var listener: Listener? = null

    init {
        // The bridge needs only this reference; it calls dismiss later, on a click, after
        // popupWindow is set.
        adapter.listener = PopupReactionBridge(this)
        binding.throwUpButton.setOnClickListener(ChatClickListener(this, 2))
        binding.disappointedFaceButton.setOnClickListener(ClickDispatcher(this, 1))
        binding.facePalmButton.setOnClickListener(ClickListener(this, 0))
        binding.grinningFaceButton.setOnClickListener(SelectorClickListener(this, 3))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.f1(0)
        with(binding.reactionRecyclerView) {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = this@ReactionPopup.adapter
        }
        // This is assigned last because it wraps binding.root after the recycler view has been
        // configured. The window fills its parent in both directions.
        this.popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * A listener must be set before selections are reported; while it is null, choosing a reaction
     * only dismisses the popup.
     */
    interface Listener {
        fun onPositionSelected(position: Int)
        fun onReactionSelected(reactionType: Reaction)
        fun onDismiss()
    }
}
