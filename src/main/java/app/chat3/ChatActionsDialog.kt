/*
 * Bottom sheet that lists long-press actions for a chat and reports the chosen row's position to
 * an ActionListener before closing. onCreate builds the list once from the arguments: edit and
 * delete rows always, then mute and block rows whose labels follow the chat's current state,
 * unless the Key_CALL flag is set. initViews only attaches the prebuilt adapter to the recycler
 * view, so the actions must be filled before the views are created.
 */
package app.chat3

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PrankItemAdapter as ActionsAdapter
import app.recycler.adapter.BaseListAdapter
import actionmodel.ActionItem
import app.binding.RecyclerListBaseBinding
import app.dialog.base.BaseBindingBottomSheet
import app.ui.UiUtils
import com.faketextmessage.waprank.R
import com.tormetix.model.local.ChatModel

class ChatActionsDialog : BaseBindingBottomSheet<RecyclerListBaseBinding>() {

    interface ActionListener {
        fun onActionSelected(position: Int)
    }

    var actionListener: ActionListener? = null
    var chatModel: ChatModel? = null
    private val adapter = ActionsAdapter()
    /**
     * Titles are read with the same index as actionIcons, so the array needs at least two entries.
     */
    private val editActionTitle: Array<String> by lazy {
        requireActivity().resources.getStringArray(R.array.action_on_long_click_chat)
    }

    private val actionIcons = listOf(
        R.drawable.ic_action_edit_message_24,
        R.drawable.ic_action_delete_message
    )
    private val actions = mutableListOf<ActionItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // إضافة العناصر القابلة للتعديل أولاً

        actionIcons.forEachIndexed { index, icon ->
            actions.add(
                ActionItem(
                    icon,
                    editActionTitle[index],
                )
            )
        }
        if(!requireArguments().getBoolean("Key_CALL")) {

            val e = UiUtils.emojiResIds

            val x = requireArguments()
            // From Android 13 the model is read through ChatModelArgs; older versions read the
            // parcelable stored under Key_DATA directly.
            chatModel =
                if (UiUtils.isAtLeastAndroid13()) ChatModelArgs.getChatModel(x) as ChatModel? else x.getParcelable<ChatModel>(
                    "Key_DATA"
                )

            chatModel?.apply {
                if (isMuted) {
                    actions.add(ActionItem(R.drawable.ic_unmute,getString(R.string.un_mute_notification)))
                } else {
                    actions.add(ActionItem(R.drawable.ic_mute_chat,getString(R.string.mute_notification)))
                }



                if (isBlocked) {
                    actions.add(ActionItem(R.drawable.ic_block_chat,getString(R.string.unblock)))
                } else{
                    actions.add(ActionItem(R.drawable.ic_block_chat,getString(R.string.block)))
                }

            }
        }
        adapter.itemClickListener = object : BaseListAdapter.ItemClickListener<ActionItem> {
            override fun onItemClick(position: Int, view: View, item: ActionItem?) {

                // Positions follow insertion order: 0 edit, 1 delete, 2 mute or unmute, 3 block or
                // unblock. A call sheet has only positions 0 and 1.
                actionListener?.onActionSelected(position)
                dismiss()
            }
        }
        adapter.setItems(actions)
    }

    override fun initViews() {
        isCancelable = true
        dialog?.setCancelable(true)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@ChatActionsDialog.adapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    /**
     * Closes the sheet (returns what dismiss() returns).
     */
    override fun onBack() = dismiss()
    override fun getLayout(): Int = R.layout.dialog_long_click_on_chat

}
