/*
 * A fragment that shows one chat's messages and lets the user add text, photo, call and time
 * entries, react to or delete messages, and capture the conversation as an image. Clicks and popup
 * choices call into ConversationViewModel, and the LiveData streams observed in onCreate come back
 * to refresh the adapter or scroll to the last row. Permission results are answered through shared
 * fields: pendingCapture decides whether a storage grant means a capture or a photo message, and
 * currentChatId with isVideoCall let the call-permission callback retry startCall. The adapter is
 * built in onCreate and attached to the RecyclerView in initView, and captureLocked blocks back
 * navigation while a capture is loading.
 */
package com.jalmelia.fakeimess.ui.screen.message.chats

import chat.messages.MessageAdapter as ConversationAdapter
import app.ui.hooks.DateTimePickerFragment as AddTimeDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.recycler.adapter.BaseListAdapter as BaseRecyclerAdapter
import com.bumptech.glide.Glide
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle
import com.jalmelia.fakeimess.ui.screen.call.CallActivity
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message as ChatMessage
import app.confirmationdialog.ConfirmationDialogFragment as ConfirmationDialog
import contextmenu.ContextMenuWindow
import app.conversation.BaseHiltFragment as BaseFragment
import app.conversation.ConversationScreenArgs
import app.chat.create.CreateChatFragment as CreateChatDialog
import app.binding.ConversationBinding as FragmentConversationBinding
import actionmodel.ActionItem as PopupItem
import chat.model.MessageType
import app.ui.base2.PickMemberFragment as PickMemberDialog
import app.chat.actionpopup.ActionPopup
import prefs.Contact as XSharedPreference
import app.reaction.popup.ReactionPopup
import app.result.Resource
import app.ui.ToastUtils as MyToastUtils
import app.ui.PermissionUtils
import app.ui.UiUtils as ScreenUtils
import java.util.Locale
import android.graphics.Bitmap
import app.conversation.AttachmentActionObserver
import app.conversation.AttachmentSourceListener
import app.conversation.ConversationObserver
import app.conversation.ConversationRefreshListener
import app.conversation.ConversationStateObserver
import app.conversation.DeleteConfirmListener
import app.conversation.ErrorToastObserver
import app.conversation.ReactionUpdateObserver
import app.conversation.StringResultObserver
import app.ui.hooks.ChatClickDispatcher
import app.ui.hooks.FragmentClickDispatcher
import com.getkeepsafe.taptargetview.TapTargetSequence
import javax.inject.Inject

class ConversationScreen : BaseFragment<FragmentConversationBinding>() {
    /**
     * Injected here and used only as the first argument of the adapter constructor in onCreate.
     */
    @Inject
    lateinit var point: Point
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mConversationAdapter: ConversationAdapter
    /**
     * Stays null until initView creates it; scrollToBottom reads the RecyclerView's own layout
     * manager rather than this field.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Its chatId feeds the call arguments, the member picker, the chat and time dialogs and the
     * socket connection in onResume.
     */
    val args by navArgs<ConversationScreenArgs>()
    val conversationViewModel by viewModels<ConversationViewModel>()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @Inject
    lateinit var xSharedPreference: XSharedPreference
    @Inject
    lateinit var myToastUtils: MyToastUtils

    /**
     * Lazy because requireMainActivity needs an attached activity; each popup is built on first
     * use and then reused.
     */
    val mReactionPopup by lazy { ReactionPopup(requireMainActivity()) }
    val mActionPopup by lazy { ActionPopup(requireMainActivity()) }
    val mCtxMenuWwnd by lazy { ContextMenuWindow(requireMainActivity()) }

    // Keeps the last message in view after the list is laid out again
    val keyboardListener = Runnable { scrollToBottom() }
    /**
     * Each message it receives triggers one screen capture; onDestroyView clears any message still
     * queued.
     */
    val captureHandler = CaptureHandler(Looper.getMainLooper())
    /**
     * Stays -1 until startCall stores the chat it was asked to call.
     */
    var currentChatId: Long = -1L
    /**
     * True only when requestCapturePermission started the storage request; the send button resets
     * it so a later grant adds a photo instead.
     */
    var pendingCapture: Boolean = false
    var captureLocked = false
    var hasScrolled = false
    /**
     * Shared by showCallMenu, the member-picker callback and the permission retry below.
     */
    var isVideoCall = false

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. The call
     * is retried only if every requested permission was granted; any denial leaves it untouched.
     */
    val callPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) startCall(currentChatId, isVideoCall, MessageType.VideoCall)
    }

    inner class CaptureHandler(looper: Looper) : Handler(looper) {
        /**
         * The message's contents are ignored; its arrival alone starts the capture.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            conversationViewModel.captureBitmap(captureScreen())
        }
    }

    override fun onPermissionDenied() {
        // The snackbar action opens this app's page in system settings through the standard
        // details-settings intent and a package URI.
        PermissionUtils.showPermissionRequired(
            requireMainActivity(),
            binding.root,
            *PermissionUtils.storagePermissions()
        ) {
            val context = requireMainActivity()
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        binding.imAvatar.setOnClickListener { showCreateChatDialog() }
        binding.btCancel.setOnClickListener { handleBackPressed() }
        binding.btMic.setOnClickListener {
            // The mic button adds a text entry with true as its first argument, unless the chat is
            // blocked.
            runIfNotBlocked { conversationViewModel.addMessage(true, MessageType.Text) }
        }
        // Both buttons open the same call menu; the second argument only switches between voice
        // and video icons.
        binding.btReply.setOnClickListener { runIfNotBlocked { showCallMenu(it, false) } }
        binding.btEmojiSticker.setOnClickListener { runIfNotBlocked { showCallMenu(it, true) } }
        // These two buttons hand their clicks to dispatcher objects built from a code and this
        // fragment.
        binding.btAttach.setOnClickListener(ChatClickDispatcher(2, this))
        binding.btPickTime.setOnClickListener(FragmentClickDispatcher(3, this))
        binding.btEmoji.setOnClickListener { pickMember(false, MessageType.Text) }
        binding.btSend.setOnClickListener {
            // Cleared before the request so onPermissionGranted takes the photo branch, not the
            // capture branch.
            pendingCapture = false
            permissionLauncher.launch(PermissionUtils.storagePermissions())
        }
        binding.tvSubtitle.setOnClickListener { scrollToBottom() }
        binding.edMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Runs on every edit; the text is trimmed first, so "  hi " reaches the view model
                // as "hi".
                conversationViewModel.beforeSendMessage(text.toString().trim())
            }
        })

        layoutManager = LinearLayoutManager(requireMainActivity())
        binding.recyclerMessages.apply {
            adapter = mConversationAdapter
            layoutManager = this@ConversationScreen.layoutManager
        }
        binding.recyclerMessages.setHasFixedSize(true)
        // A drop in the list's bottom edge, for example from 1800 to 1100 pixels when the soft
        // keyboard opens, posts the scroll so it runs after the layout pass finishes.
        binding.recyclerMessages.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) mainHandler.post(keyboardListener)
        }
        // The wallpaper is chosen in order: a stored image string, then a stored colour, then the
        // default colour. A stored colour of -1 counts as no colour.
        if (!xSharedPreference.getString("Key_Wallpaper", "").isBlank()) {
            Glide.with(requireActivity())
                .load(xSharedPreference.getString("Key_Wallpaper", ""))
                .into(binding.imBackground)
        } else if (xSharedPreference.getInt("Key_SolidWallpaper", -1) != -1) {
            // The image is cleared so the solid background colour is not hidden behind a previous
            // picture.
            binding.imBackground.setImageDrawable(null)
            binding.imBackground.setBackgroundColor(xSharedPreference.getInt("Key_SolidWallpaper", -1))
        } else {
            binding.imBackground.setImageDrawable(null)
            binding.imBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_conversation))
        }
        // Gives the data-binding layout its view model.
        binding.viewModel = conversationViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks in the activity's session that a conversation screen exists.
        requireMainActivity().getAppSession().isConversationOpen = true

        mConversationAdapter = ConversationAdapter(point, xSharedPreference).apply {
            itemClickListener = object : BaseRecyclerAdapter.ItemClickListener<ChatMessage> {
                override fun onItemClick(pos: Int, view: View, msg: ChatMessage?) {
                    // The last row of a blocked chat is the unblock footer
                    if (conversationViewModel.conversation!!.chat.isBlocked && pos == mConversationAdapter.itemCount - 1) {
                        conversationViewModel.unBlockFriend()
                        return
                    }
                    // Any row other than the blocked-chat footer is expected to carry a message,
                    // so msg!! throws on a null one.
                    val itemType = msg!!.type
                    val popItems = ArrayList<PopupItem>()

                    // A header in the first row offers only edit. Other headers take their titles
                    // from the array, with a pencil icon for the first and a trash icon for the
                    // rest, so two titles give edit and delete.
                    if (itemType == MessageType.Header) {
                        if (pos == 0) {
                            popItems.add(PopupItem(R.drawable.ic_pencil, getString(R.string.action_edit)))
                        } else {
                            resources.getStringArray(R.array.action_click_on_time_message).forEachIndexed { index, it ->
                                popItems.add(
                                    PopupItem(
                                        when {
                                            index == 0 -> R.drawable.ic_pencil
                                            else -> R.drawable.ic_trash
                                        }, it
                                    )
                                )
                            }
                        }
                        // Choice 0 opens the time dialog, passing the message id and whether the
                        // header is the first row; any other choice asks to delete the message.
                        mActionPopup.show(view, popItems, true) { index ->
                            if (index == 0) showAddTimeDialog(msg.id!!, pos == 0)
                            else showDeleteConfirmation(listOf(msg))
                        }
                    } else if (itemType == MessageType.UnSend) {
                        // Unsent rows skip the popup and go straight to the delete question.
                        showDeleteConfirmation(listOf(msg))
                    } else {
                        // The callback is replaced on each click so the reaction is applied to the
                        // message that was tapped.
                        mReactionPopup.onReactionSelected = { reaction ->
                            conversationViewModel.updateReaction(msg, reaction)
                        }
                        mReactionPopup.listener = app.conversation.MessagePopupListener(this@ConversationScreen, msg)
                        mReactionPopup.initViewPos(binding.root, view, msg.sender)
                    }
                }
            }
        }

        // A chat selection and a status change redraw every row, while an incoming or handled
        // message only scrolls to the end.
        conversationViewModel.SelectChat.observe(this) { mConversationAdapter.notifyDataSetChanged() }
        conversationViewModel.receiveMessage.observe(this) { scrollToBottom() }
        conversationViewModel.messageStatusChanged.observe(this) { mConversationAdapter.notifyDataSetChanged() }
        conversationViewModel.messageHandler.observe(this) { scrollToBottom() }
        // The remaining streams go through ConversationObserver wrappers built with code 0 and a
        // handler holding this fragment.
        conversationViewModel.state.observe(this, ConversationObserver(0, ConversationStateObserver(this)))
        conversationViewModel.chatUiState.observe(this, ConversationObserver(0, AttachmentActionObserver(this)))
        conversationViewModel.uploadState.observe(this, ConversationObserver(0, ReactionUpdateObserver(this)))
        conversationViewModel.sendingState.observe(this, ConversationObserver(0, ErrorToastObserver(this)))
        conversationViewModel.captureResult.observe(this, ConversationObserver(0, StringResultObserver(this)))
        conversationViewModel.captureState.observe(this) {
            // captureLocked is true only while the capture resource is Loading, which makes
            // handleBackPressed do nothing.
            captureLocked = it is Resource.Loading<*>
        }
    }

    fun requestCapturePermission() {
        // With storage permission the capture starts now; otherwise it waits for
        // onPermissionGranted, with pendingCapture marking the request.
        if (PermissionUtils.hasStoragePermission(requireMainActivity())) {
            captureConversation()
        } else {
            pendingCapture = true
            permissionLauncher.launch(PermissionUtils.storagePermissions())
        }
    }

    fun captureConversation() {
        // The toast and keyboard hiding come first, and the capture itself runs when the delayed
        // message reaches CaptureHandler.
        myToastUtils.show(getString(R.string.msg_waiting_for_capture))
        ScreenUtils.hideKeyboard(requireMainActivity(), binding.edMessage)
        val message = captureHandler.obtainMessage()
        // Gives the keyboard time to close before the screen is captured
        captureHandler.sendMessageDelayed(message, 500L)
    }

    override fun handleBackPressed() {
        // Back presses close the reaction popup first, then the action popup, and leave the screen
        // only when neither is showing.
        if (!captureLocked) {
            when {
                mReactionPopup.popupWindow.isShowing -> mReactionPopup.dismiss()
                mActionPopup.popupWindow.isShowing -> mActionPopup.popupWindow.dismiss()
                else -> findNavController().popBackStack()
            }
        }
    }

    override fun onPermissionGranted() {
        if (pendingCapture) captureConversation()
        else conversationViewModel.addMessage(true, MessageType.Photo)
    }

    fun startCall(chatId: Long, isVideo: Boolean, type: MessageType) {
        // Stored before any check so that the permission callback can repeat the call with the
        // same chat and mode.
        currentChatId = chatId
        isVideoCall = isVideo
        // A voice call starts with no permission check, and a video call needs every
        // CALL_PERMISSIONS entry. Otherwise the request is launched and its callback calls this
        // method again.
        if (type == MessageType.VoiceCall ||
            (type == MessageType.VideoCall &&
                PermissionUtils.hasPermissions(requireMainActivity(), *PermissionUtils.CALL_PERMISSIONS))
        ) {
            val intent = Intent(requireMainActivity(), CallActivity::class.java)
            // The current chat comes from args.chatId and the chosen member from chatId; the
            // argument travels in a Bundle under "Data".
            val argument = CallingArgument(args.chatId, chatId, isVideo, type, conversationViewModel.getMembers())
            val bundle = Bundle()
            bundle.putParcelable("Data", argument)
            intent.putExtras(bundle)
            requireMainActivity().startActivity(intent)
        } else {
            callPermissionLauncher.launch(PermissionUtils.CALL_PERMISSIONS)
        }
    }

    fun scrollToBottom() {
        // Nothing happens on an empty list; with 12 rows the scroller targets position 11.
        if (mConversationAdapter.itemCount > 0) {
            binding.recyclerMessages.layoutManager!!.startSmoothScroll(
                object : LinearSmoothScroller(requireMainActivity()) {
                    init {
                        targetPosition = mConversationAdapter.itemCount - 1
                    }
                }
            )
        }
    }

    fun pickMember(isCreateChat: Boolean, type: MessageType) {
        // The picker receives the chat id, and its callback uses only the first chosen member, so
        // an empty list would throw IndexOutOfBoundsException.
        val chatId = args.chatId

        val dialog = PickMemberDialog().apply {
            arguments = Bundle().apply {
                putBoolean("Key_Data", true)
                putLong("Key_ChatId", chatId)
            }
            listener = object : PickMemberDialog.MembersListener {
                override fun onMembersChanged(list: ArrayList<ChatModel>) {
                    if (isCreateChat) {
                        // For calls the member's id becomes the call target, and the mode comes
                        // from the isVideoCall field rather than from type.
                        startCall(list[0].id!!, isVideoCall, type)
                    } else {
                        conversationViewModel.selectMember(true, list[0], true)
                    }
                }
            }
        }

        dialog.show(requireMainActivity().supportFragmentManager, "Pick-Member")
    }

    fun showDeleteConfirmation(listMsg: List<ChatMessage>) {
        // The quantity string is picked by count. Only for more than one message is it formatted
        // with that count under Locale.US, so 3 messages fill in 3, while a single message uses
        // the string as it is.
        val plural = resources.getQuantityString(
            R.plurals.title_delete_message,
            listMsg.size
        )

        val content =
            if (listMsg.size > 1) String.format(Locale.US, plural, listMsg.size) else plural

        // This local args shadows the navigation args property inside this method.
        val args = CappuccinoAlertStyle(null, getString(R.string.action_cancel), content)

        ConfirmationDialog().apply {
            arguments = Bundle().apply { putParcelable("Data", args) }
            // The listener receives the same list, so confirming deletes exactly the messages that
            // were shown.
            listener = DeleteConfirmListener(this@ConversationScreen, listMsg)
            show(this@ConversationScreen.childFragmentManager, "Delete-Message")
        }
    }

    fun showCreateChatDialog() {
        val chatId = args.chatId

        // The dialog opens for the current chat with CreateType false, and its dismissal refreshes
        // this screen through ConversationRefreshListener.
        val dialog = CreateChatDialog().apply {
            arguments = Bundle().apply {
                putLong("ChatId", chatId)
                putBoolean("CreateType", false)
            }
            dismissListener = ConversationRefreshListener(this@ConversationScreen)
        }

        dialog.show(requireMainActivity().supportFragmentManager, "CreateNewChat")
    }

    fun runIfNotBlocked(action: () -> Unit) {
        // conversation!! throws if the view model has not loaded a conversation yet; a blocked
        // chat shows a toast naming the chat instead of running the action.
        if (conversationViewModel.conversation!!.chat.isBlocked) {
            myToastUtils.show(
                resources.getString(R.string.msg_unblock_friend, conversationViewModel.conversation!!.chat.name)
            )
        } else action()
    }

    fun showCallMenu(view: View, isVideoCall: Boolean) {
        val itemTitle =
            resources.getStringArray(R.array.action_create_call_message)
        val popItems = ArrayList<PopupItem>()
        // Entry 0 gets outgoing icons and every later entry gets incoming ones; the parameter
        // picks video or voice versions.
        itemTitle.forEachIndexed { index, it ->
            popItems.add(
                PopupItem(
                    if (index == 0) {
                        if (isVideoCall) R.drawable.ic_call_video_out_going
                        else R.drawable.ic_call_voice_out_going
                    } else {
                        if (isVideoCall) R.drawable.ic_call_video_in_coming
                        else R.drawable.ic_call_voice_in_coming
                    }, it
                )
            )
        }
        // Every menu entry leads to the same member picker; entry 1 makes the call an incoming one.
        mActionPopup.show(view, popItems, false) { index ->
            this.isVideoCall = index == 1
            // The unqualified isVideoCall here is the method parameter, so the type follows the
            // button that opened the menu, while the field set above follows the chosen entry.
            pickMember(true, if (isVideoCall) MessageType.VideoCall else MessageType.VoiceCall)
        }
    }

    fun showAddTimeDialog(
        timestamp: Long,
        isOldMsg: Boolean
    ) {
        // The click handler passes the message id in as timestamp, and isOldMsg is stored under
        // "ChatHeader".
        val chatId = args.chatId

        Bundle().also {
            AddTimeDialog().apply {
                it.putLong("Data", timestamp)
                it.putLong("ChatId", chatId)
                it.putBoolean("ChatHeader", isOldMsg)
                arguments = it
                listener = object : AddTimeDialog.AddTimeListener {
                    // The message chosen in the dialog goes to the view model, and the dialog's
                    // finish event is ignored.
                    override fun onMessageSelected(message: ChatMessage) = conversationViewModel.handleAddTimeMessage(message)
                    override fun onFinished(isChatHeader: Boolean) {}
                }

                show(requireMainActivity().supportFragmentManager, "Add-Time-Dlg")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the socket is connected again after each return to the screen.
        conversationViewModel.connectSocket(args.chatId)
    }

    override fun onStart() {
        super.onStart()
        updateStatusBar()
    }

    override fun onDestroyView() {
        // Drops any queued capture so captureScreen does not run after the view is gone.
        captureHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rows are rebound for the new configuration, and the reaction popup is closed because its
        // anchored position no longer matches the layout.
        mConversationAdapter.notifyDataSetChanged()
        if (mReactionPopup.popupWindow.isShowing) mReactionPopup.dismiss()
    }

    override fun getViewLayout(): Int = R.layout.fragment_conversation

    // The names this screen's listener classes use.
    val viewModel: ConversationViewModel get() = conversationViewModel
    /**
     * The listener classes reach the fragment through these names; actionPopup and popupMenu both
     * return the same mActionPopup.
     */
    val prefs: XSharedPreference get() = xSharedPreference
    val actionPopup: ActionPopup get() = mActionPopup
    val popupMenu: ActionPopup get() = mActionPopup
    var isPickVideo = false
    var permissionChecked = false
    var isShowingGuide = false
    /**
     * A plain Lazy object, not a delegated property, so readers go through its value.
     */
    val guideSequence = lazy { TapTargetSequence(requireMainActivity()) }

    fun openMessageEditor(timestamp: Long, isOldMsg: Boolean) = showAddTimeDialog(timestamp, isOldMsg)

    fun prepareMessage(isCreateChat: Boolean, type: MessageType) = pickMember(isCreateChat, type)

    fun showMessageDialog(isCreateChat: Boolean, type: MessageType) = pickMember(isCreateChat, type)

    fun runAction(action: () -> Unit) = runIfNotBlocked(action)

    /**
     * Redraws every row, then smooth-scrolls to the last one.
     */
    fun refreshMessageList() {
        mConversationAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Options of the info menu: the chat's edit dialog.
     */
    fun showConversationOptions() = showCreateChatDialog()

    /**
     * Shows the saved capture in the viewer that handles images.
     */
    fun openCapturedImage(path: String) {
        // The read-grant flag lets the viewer open a content URI, and runCatching drops the error
        // when no app can show images.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(path), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        runCatching { startActivity(intent) }
    }

    /**
     * The attach menu (R.array.action_attach_message): photo, video, sticker, time.
     */
    class ClickAction(private val screen: ConversationScreen) : () -> Unit {
        /**
         * Icons are picked by index modulo 4, so a fifth title would reuse the media icon. The
         * popup is anchored on the time button, and AttachmentSourceListener handles the choice.
         */
        override fun invoke() {
            val titles = screen.resources.getStringArray(R.array.action_attach_message)
            val icons = intArrayOf(
                R.drawable.ic_add_message_media, R.drawable.ic_add_message_video,
                R.drawable.ic_add_message_sticker, R.drawable.ic_add_message_time
            )
            val items = ArrayList<PopupItem>()
            titles.forEachIndexed { index, title -> items.add(PopupItem(icons[index % icons.size], title)) }
            screen.mActionPopup.show(screen.binding.btPickTime, items, true, AttachmentSourceListener(screen))
        }
    }

    companion object {
        const val DEFAULT_ID = 0
        const val sessionId = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE = 0
        @JvmField
        val STATIC_FLAGS = 0
    }
}
