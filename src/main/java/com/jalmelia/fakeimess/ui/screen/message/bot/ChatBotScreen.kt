/*
 * Edits a chat bot's scripted replies. The screen builds each reply in the view model's shared
 * draft, from typed text or a picked photo or video, then appends it to the bot's reply list; in
 * group chats it asks for the sender first. onCreate creates the list adapter and subscribes to
 * the view model's streams, and setupViews then binds that adapter, which is why the adapter is a
 * lateinit field. Each change made here to the replies ends by publishing a Success state, which
 * is how the list is told to redraw. Leaving goes through a confirmation dialog unless a save is
 * in progress.
 */
package com.jalmelia.fakeimess.ui.screen.message.bot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.actionpopup.ActionPopup
import app.chat.adapter.ChatAdapter
import app.model.AlbumModel
import autoreply.AutoReplyTextModel
import app.binding.ChatBotBaseBinding
import app.bot.model.AutoBotInfoModel
import chat.model.MessageType
import app.chat2.ChatBotAdapterListener
import app.chat2.ChatBotAttachmentListener
import app.chat2.ChatBotKeyboardObserver
import app.chat2.ChatBotScreenArgs
import app.chat2.ChatBotSentObserver
import app.chat2.edTextMessage
import app.chat2.toolbar
import app.chat2.fetchData
import app.chat2.HiltChatBotFragment
import app.chat2.LayoutScrollListener
import com.applovin.exoplayer2.a.ChatBotMenuListener
import com.faketextmessage.waprank.R
import kotlinx.coroutines.launch
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle
import com.tormetix.model.local.ChatModel
import app.confirmationdialog.ConfirmationDialogFragment
import app.chat.create.NavClickListener
import app.crop.ChatClickListener
import app.ui.base2.LambdaObserver
import javax.inject.Inject
import app.ui.base2.ClickDispatcher
import app.ui.base2.PickMemberFragment
import app.ui.hooks.FunctionObserver as IndexedObserver
import pickphoto.PickPhotoDialogFragment
import app.reaction.popup.ClickListener
import app.recycler.adapter.BaseListAdapter
import app.result.Resource
import app.ui.touch.ItemTouchCallback
import app.ui.PermissionUtils
import app.ui.ToastUtils

class ChatBotScreen : HiltChatBotFragment<ChatBotBaseBinding>() {
    companion object {
        const val clinit = 0
        const val DEFAULT_TYPE = 0
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.fragment_create_bot

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener(NavClickListener(2, this))
        binding.toolbar.setOnMenuItemClickListener(ChatBotMenuListener(this))
        binding.edTextMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val model = viewModel
                val text = s.toString()
                val draft = model.draft
                // Whitespace-only input clears the content but keeps the current messageType; for
                // example, "  hi " is stored as "hi" with type Text.
                if (!text.trim().isBlank()) {
                    draft.messageType = MessageType.Text
                    draft.content = text.trim()
                } else {
                    draft.content = null
                }
                // Publishing the same draft object again lets views mapped from it re-evaluate,
                // and voiceName mirrors the content, so it is null whenever the field is blank.
                model.draftLiveData.value = draft
                model.settings.voiceName = draft.content
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.btEmoji.setOnClickListener(ChatClickListener(this, 4))
        binding.btSend.setOnClickListener(ClickDispatcher(this, 3))
        binding.btPhoto.setOnClickListener(ClickListener(this, 2))
        val recyclerView = binding.recyclerView
        // mAdapter is assigned in onCreate; reading it before that would throw because the field
        // is lateinit.
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(mainActivity)
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnLayoutChangeListener(LayoutScrollListener(this, 0))
        val callback =
            ItemTouchCallback(ChatBotAdapterListener(this))
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
        binding.setViewModel(viewModel)
        with(viewModel) {
            val chatModel = args.chatModel
            // The !! throws if the passed chat has no id, and the draft carries this id into every
            // reply added later.
            draft.chatId = chatModel.id!!
            // Built from the chat passed in; addMessage and the delete handler append to or remove
            // from this object's replies.
            chatBot = AutoBotInfoModel(chatModel)
            with(state) {
                // The Loading check keeps a recreated view from starting a second fetch while one
                // is running; the view model starts at Idle, so the first call passes.
                if (value !is Resource.Loading) {
                    value = Resource.Loading()
                    viewModelScope.launch {
                        this@ChatBotScreen.viewModel.fetchData(chatModel)
                    }
                } else Unit
            }
        }
    }

    /** The toolbar's back arrow: leaving asks for confirmation like the back key. */
    fun onActionClick() = onBackPressed()

    override fun onBackPressed() {
        // While a save runs, back only shows a toast and the screen stays open.
        if(viewModel.isSaving) {
            myToastUtils.show(getString(R.string.msg_saving_auto_message))
        } else {
            val title = getString(R.string.title_exit_chat_bot)
            val cancel = getString(R.string.action_cancel)
            val ok = getString(R.string.action_exit_chat_bot)
            // The three strings go to the dialog as one parcel under the Data key, and the
            // listener receives the user's choice.
            val data = CappuccinoAlertStyle(title, cancel, ok)
            ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("Data", data)
                }
                listener = ChatBotAttachmentListener(this@ChatBotScreen)
            }.show(parentFragmentManager, "Exit-Bot-Message")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks on the host activity that bot editing is in progress.
        mainActivity.getScreenFlags().isBotEditing = true
        mAdapter = ChatAdapter(args.chatModel)
        mAdapter.listener =
            object : BaseListAdapter.ItemClickListener<AutoReplyTextModel> {
                override fun onItemClick(position: Int, view: View, item: AutoReplyTextModel?) {
                    // Only taps on a row's delete button act. The reply at that position is
                    // removed and the same bot is published again so the list redraws; removeAt
                    // throws for an out-of-range position, and chatBot!! throws if the bot was
                    // never set.
                    if (view.id == R.id.btDelete) {
                        val model = viewModel
                        model.chatBot!!.replies.removeAt(position)
                        model.state.value = Resource.Success(model.chatBot!!)
                    }
                }
            }
        viewModel.state.observe(this, IndexedObserver(2, ChatBotSentObserver(this)))
        viewModel.saveStateLiveData.observe(
            this,
            LambdaObserver(2, ChatBotKeyboardObserver(this))
        )
    }
    val args: ChatBotScreenArgs by navArgs()

    lateinit var mAdapter: ChatAdapter

    val viewModel: ChatBotViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        loadChat()
    }
    /**
     * Chooses between photos and videos for openMediaPicker; false means photos.
     */
    var isVideo: Boolean = false
    /** Keeps the newest reply in view when the keyboard shrinks the list. */
    @JvmField
    val launcher = Runnable {
        // The count check avoids scrolling to -1 on an empty list; with 5 replies it scrolls to
        // position 4.
        if (mAdapter.itemCount > 0) binding.recyclerView.scrollToPosition(mAdapter.itemCount - 1)
    }
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** Publishes the draft again so views bound to it are current when the screen returns. */
    private fun loadChat() {
        viewModel.draftLiveData.value = viewModel.draft
    }

    override fun openMediaPicker() {
        showMediaPicker(isVideo)
    }

    override fun requestStoragePermission() {
        // Requests the permissions from getRequiredPermissions, anchored to the root view. The
        // trailing lambda opens this app's details page in system settings, addressed by a package
        // URI built from the app's package name.
        PermissionUtils.requestPermissions(
            mainActivity,
            binding.root,
            *PermissionUtils.getRequiredPermissions()
        ) {
            val context = mainActivity
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                val uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }
            context.startActivity(intent)
        }
    }

    @JvmField
    val activityHelper = lazy {
        ActionPopup(mainActivity)
    }

    /** Send-button settings: in a group chat the reply's sender is picked before it is added. */
    class SendConfig(@JvmField val voiceEnabled: Boolean)

    /**
     * getConfig passes the chat's group flag into voiceEnabled, so voiceEnabled is true exactly
     * for group chats.
     */
    class SendPrefs(private val groupChat: Boolean) {
        fun getConfig() = SendConfig(groupChat)
    }

    fun getPrefs() = SendPrefs(args.chatModel.groupChat)

    /** Adds the typed reply after its sender is picked from the group's members. */
    fun startVoice() = showMemberPicker()

    fun showMemberPicker() {
        val chatId = args.chatModel.id!!
        // Shown on the activity's fragment manager, unlike the other dialogs here, which use
        // parentFragmentManager.
        PickMemberFragment().apply {
            arguments = Bundle().apply {
                putBoolean("Key_Data", true)
                putLong("Key_ChatId", chatId)
            }
            listener = object : PickMemberFragment.MembersListener {
                override fun onMembersChanged(members: ArrayList<ChatModel>) {
                    // Only the first chosen member becomes the sender, and an empty list would
                    // throw here. The reply is built from the draft as it stands when the picker
                    // returns.
                    this@ChatBotScreen.viewModel.addMessage(members[0])
                }
            }
        }.show(mainActivity.supportFragmentManager, "Pick-Member")
    }

    @Inject
    lateinit var myToastUtils: ToastUtils

    fun showMediaPicker(isVideo: Boolean) {
        PickPhotoDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("Data", true)
                putBoolean("Video", isVideo)
                putBoolean("KeyForMessage", false)
                putInt("RemainingImage", DEFAULT_INDEX)
            }
            pickCallback = object : PickPhotoDialogFragment.PickPhotoCallback {
                override fun onFinished() {
                }

                override fun onSelectionChanged(selection: List<AlbumModel>, isForFullscreen: Boolean) {
                    val screen = this@ChatBotScreen
                    screen.viewModel.draft.apply {
                        // Videos also use MessageType.Photo and differ only in duration, which
                        // comes from the clip for videos and is -1 for photos.
                        messageType = MessageType.Photo
                        duration =
                            if (isVideo) (selection[0] as AlbumModel).duration else -1L
                        // Only the first selected item is used; an empty selection or a null file
                        // throws.
                        content = (selection[0] as AlbumModel).file!!.absolutePath
                    }.also {
                        screen.viewModel.draftLiveData.value = it
                    }
                    // In group chats the reply waits for a sender, and the member picker then
                    // calls addMessage; otherwise the reply is added at once with no member.
                    if(screen.args.chatModel.groupChat) screen.showMemberPicker()
                    else screen.viewModel.addMessage(null)

                }
            }
        }.show(parentFragmentManager, "Pick-Media")
    }
}
