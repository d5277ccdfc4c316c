/*
 * Shows the chat list inside a parent ChatHomeScreen and drives it from FriendListViewModel. A tap
 * on a row passes a ChatOpenLambda to the main activity's showAds. A long press opens an actions
 * dialog whose choice opens, deletes after confirmation, mutes or blocks the chat by its position.
 * Three LiveData observers keep the adapter and the tab badge in step: state replaces the rows,
 * countState drops a deleted row and count sets the badge. Chats reload on every resume and on
 * each ReloadFriendListMessage received between onStart and onStop.
 */
package chat.friendlist.coroutines

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FriendListBindingBase
import app.binding.MainTabsBaseBinding
import app.chat3.ChatActionsDialog
import app.chat4.ChatListAdapter
import app.confirmationdialog.ConfirmationDialogFragment
import app.recycler.adapter.BaseListAdapter
import app.friendlist.message.ReloadFriendListMessage
import chathome.action.ChatOpenLambda
import app.base.BaseBindingFragment

import prefs.Contact
import app.result.Resource
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatListFragment : BaseBindingFragment<FriendListBindingBase>() {
    private val viewModel by viewModels<FriendListViewModel>()
    private lateinit var chatHomeScreen: ChatHomeScreen
    /**
     * Assigned from outside this class; it must be set before onCreate, because the adapter is
     * built from it there and initViews reads inviteText from it.
     */
    lateinit var xSharedPreference: Contact

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_chat_list
    }

    private lateinit var mAdapter: ChatListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must be a ChatHomeScreen or this cast throws; the reference is later used to
        // open chats and to reach the tab layout for the badge.
        chatHomeScreen = requireParentFragment() as ChatHomeScreen;

        mAdapter = ChatListAdapter(xSharedPreference);
        mAdapter.itemClickListener = object : BaseListAdapter.ItemClickListener<ChatModel> {
            override fun onItemClick(position: Int, view: View, item: ChatModel?) {
                // Both item and its id are forced non-null, so a row without a model or id throws
                // here.
                requireMainActivity().showAds(
                        ChatOpenLambda(
                                chatHomeScreen,
                                item!!.id!!
                        )
                );
            }
        };
        // The position given here indexes the view model's chat list in the actions below, so the
        // adapter rows and that list are expected to share one order.
        mAdapter.longClickListener = ChatListAdapter.OnItemClickListener {
                position, chatModel ->
            val actionsDialog = ChatActionsDialog();
            val chatAction = Bundle();
            // The dialog receives its settings through arguments: Key_CALL false and the pressed
            // chat under Key_DATA.
            chatAction.putBoolean("Key_CALL", false);
            chatAction.putParcelable("Key_DATA", chatModel);
            actionsDialog.arguments = chatAction;
            actionsDialog.actionListener = object : ChatActionsDialog.ActionListener {
                override fun onActionSelected(actionId: Int) {
                    // Ids map 0 to open, 1 to delete, 2 to mute and 3 to block; any other id does
                    // nothing.
                    when (actionId) {
                        0 -> {
                            //open
                            chatHomeScreen.showCreateChatDialog(chatModel.id!!, false);
                        }
                        1 -> {
                            //Delete chat
                            val alertStyle = CappuccinoAlertStyle(
                                    requireMainActivity().resources.getQuantityString(
                                            R.plurals.title_delete_chat,
                                            1
                                    ),
                                    getString(R.string.action_cancel),
                                    getString(R.string.action_delete)
                            );
                            val alert = Bundle();
                            alert.putParcelable("Data", alertStyle);

                            val alertDialog = ConfirmationDialogFragment();
                            alertDialog.arguments = alert;
                            alertDialog.listener = object: ConfirmationDialogFragment.ConfirmationListener {
                                override fun onConfirm() {
                                    // Only asks the view model to delete; the row itself is
                                    // removed when countState later reports Success with this
                                    // index.
                                    viewModel.deleteChat(position)
                                }

                                override fun onCancel() {
                                    // Rebinds the row so it redraws in its unchanged state.
                                    mAdapter.notifyItemChanged(position)
                                }

                            };
                            alertDialog.show(requireMainActivity().supportFragmentManager, "Cofirmation");
                        }
                        3 -> {
                            //Block
                            if(viewModel.getChats().isNotEmpty()) {
                                // The cached chat's flag is flipped at once so the list reflects
                                // it, then toggleBlock runs in viewModelScope, which is tied to
                                // the view model's lifecycle rather than this dialog's.
                                viewModel.getChats()[position].isBlocked = !viewModel.getChats()[position].isBlocked;
                                viewModel.viewModelScope.launch {
                                    viewModel.toggleBlock(position)
                                }
                            }
                        }
                        2 -> {
                            //Mute
                            if (viewModel.getChats().isNotEmpty()) {
                                // Same pattern as blocking: flip the cached isMuted first, then
                                // let toggleMute run in viewModelScope.
                                viewModel.getChats()[position].isMuted =
                                        !viewModel.getChats()[position].isMuted;
                                viewModel.viewModelScope.launch {
                                    viewModel.toggleMute(position)
                                }
                            }
                        }
                    }
                }
            };
            // Shown on the parent's fragment manager, whereas the delete confirmation uses the
            // activity's supportFragmentManager.
            actionsDialog.show(parentFragmentManager,"On-Chat_Dlg");
        }

        viewModel.countState.observe(this) { on: Resource<Int>? ->
                when (on) {
                    is Resource.Success -> {
                        // Success carries the index to drop and a row is removed only when that
                        // index is in range; with 3 rows, data 2 removes the last row and data 3
                        // does nothing.
                        if (mAdapter.items.size > on.data) {
                            mAdapter.items.removeAt(on.data)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    is Resource.CallEnded -> {
                        mAdapter.notifyDataSetChanged()
                    }
                    else -> {

                    }
                }
            }
        // Success replaces all rows with the loaded list, CallEnded passes null to updateItems,
        // and other states leave the list as it is.
        viewModel.state.observe(this) { on: Resource<List<ChatModel>>? ->
                    when (on) {
                        is Resource.Success -> {
                            mAdapter.updateItems(on.data);
                        }

                        is Resource.CallEnded -> {
                            mAdapter.updateItems(null)
                        }

                        else -> {

                        }
                    }
                }

        viewModel.count.observe(this) { on: Int ->

                val tView = (chatHomeScreen.binding as MainTabsBaseBinding).tabLayout.getTabAt(1)!!
                    .customView!!.findViewById<TextView>(R.id.tvTabBadge)
                tView.text = "" + on
                // A count of 0 or less hides the badge, so e.g. 4 shows "4" and 0 shows nothing.
                tView.visibility = if (on > 0) View.VISIBLE else View.GONE
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while this page was not in the
        // foreground.
        viewModel.loadChats();
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means reloadFriendList only receives events
        // between these two callbacks.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initViews() {
        binding.emptyText.text = resources.getString(
            R.string.invite_friend_des, xSharedPreference.inviteText()
        )
        (binding.recyclerView).adapter = mAdapter;
        (binding.recyclerView).setHasFixedSize(true);
        (binding.recyclerView).layoutManager = LinearLayoutManager(requireContext());
        // Gives the layout's data binding direct access to the view model.
        binding.setViewModel(viewModel)
    }

    /**
     * Any ReloadFriendListMessage posted on the default bus while registered triggers a fresh
     * load.
     */
    @Subscribe
    fun reloadFriendList(reloadFriendListMessage: ReloadFriendListMessage) {
        viewModel.loadChats()
    }


    companion object {
        const val clinit = 0
        const val DEFAULT_POSITION = 0
    }
}
