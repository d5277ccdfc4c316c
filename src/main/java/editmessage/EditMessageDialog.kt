/*
 * Dialog fragment that edits one Message taken from its arguments and hands the saved result to a
 * MessageSelectedListener. onCreate reads the message, wires the reaction and member adapters and
 * observes the view model: each Resource.Success redraws the member list, the reaction preview and
 * the inputs from the state's message, while Resource.CallEnded dismisses. setupViews attaches the
 * input listeners chosen by the message type's ordinal, each writing straight into
 * viewModel.uiState's message, and then calls loadMessageState. The media and sticker pickers
 * write their choice into the same state and repost it. A success from messageResult passes the
 * message to the listener and closes the dialog.
 */
package editmessage

import app.crop.BaseDialogFragment as BaseBindingDialog
import app.reactions.ReactionAdapter as ChatAdapter
import app.callback.NativeAdCallback
import app.model.AlbumModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.adapter.BaseListAdapter
import chat.model.MessageType
import chat.model.Reaction
import ui.click.OnClickHandler
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import app.binding.EditMessageBinding
import app.ui.hooks.ChatClickDispatcher
import app.ui.listeners.FragmentActionClickHandler
import app.ui.listeners.FragmentClickHandler
import app.imageloader.loadAssetImage
import app.imageloader.loadLocalPhoto
import app.chatlist.PickMemberAdapter
import pickphoto.PickPhotoDialogFragment
import app.result.Resource
import app.model.ChatListUiState
import app.dialog.picker.PickStickerFragment
import app.ui.PermissionUtils
import app.ui.UiUtils

class EditMessageDialog : BaseBindingDialog<EditMessageBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_edit_message

    /**
     * Receives the edited message once the view model's messageResult reports success.
     */
    interface MessageSelectedListener {
        fun onMessageSelected(message: Message)
    }

    val viewModel by viewModels<EditMessageViewModel>()
    /**
     * Read from the arguments in onCreate and fixes which listeners setupViews attaches; edits are
     * written to viewModel.uiState's message instead of this field.
     */
    private var message: Message? = null
    private val chatAdapter = ChatAdapter(false)
    private val mediaAdapter = PickMemberAdapter(true, true)
    private var layoutManager: GridLayoutManager? = null
    var listener: MessageSelectedListener? = null
    /**
     * Passed by pickMedia to showMediaPicker as its video flag.
     */
    var useVideo = false
    /** True while an already stored message (positive id) is being edited. */
    @JvmField
    var isEditing = false
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the grant result goes to PermissionResultCallback.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this, 1)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The typed getParcelable overload exists from Android 13; older versions use the untyped
        // call.
        message = if (UiUtils.isAtLeastAndroid13()) args.getParcelable(
            "Message",
            Message::class.java
        ) else args.getParcelable<Message>("Message")
        // Without a message there is nothing to edit, so the dialog closes and skips the wiring
        // below.
        if (message == null) {
            dismiss()
            return
        }
        chatAdapter.message = message!!
        chatAdapter.notifyDataSetChanged()
        // Inside apply, message resolves to the state's message, not this dialog's field. Each
        // reaction toggles the boolean at its ordinal, so the reaction with ordinal 2 flips
        // reactions[2], and reposting the state redraws the preview.
        chatAdapter.reactionListener = object : ChatAdapter.OnReactionClickListener {
            override fun onReactionSelected(reaction: Reaction) {
                viewModel.uiState!!.apply {
                    message.reactions[reaction.ordinal] = !message.reactions[reaction.ordinal]
                    viewModel.state.value = Resource.Success(this)
                }
            }
        }
        // Marks every member whose id equals the clicked one as selected, clears the rest, and
        // assigns the member to the message. No state is reposted, so the list shows the change
        // only on the next Success.
        mediaAdapter.itemClickListener = object : BaseListAdapter.ItemClickListener<ChatModel> {
            override fun onItemClick(position: Int, view: View, item: ChatModel?) {
                val chat = item!!
                viewModel.uiState!!.apply {
                    for (model in conversation.members) {
                        model.selected = model.id == chat.id
                    }
                    message.member = chat
                    message.memberId = chat.id!!
                }
            }
        }

        // Every Success redraws the whole form from the state: the members, the reaction preview,
        // the emoji count and the type-specific field.
        viewModel.state.observe(this, Observer { data: Resource<ChatListUiState> ->
            if (data is Resource.Success) {
                val message = data.data.message
                // The result is -1 when no member is selected.
                mediaAdapter.selectedPosition = data.data.conversation.members.indexOfFirst { it.selected }
                mediaAdapter.submitList(data.data.conversation.members)
                chatAdapter.message = message
                chatAdapter.notifyDataSetChanged()
                // Setting this text fires the watcher from setupViews, which writes the same
                // number back into the state.
                binding.messageEdit.setText(message.numberEmoji.toString())
                // branches follow the ordinal of the message type
                when (data.data.message.type.ordinal) {
                    1 -> {
                        binding.nameEdit.setText(message.content)
                    }

                    2 -> {
                        binding.avatarImage.loadLocalPhoto(message.content)
                    }

                    3 -> {
                        binding.backgroundImage.loadAssetImage(message.content)
                    }

                    // The seek bar counts seconds, up to 60 for Voice and up to 3600 for the other
                    // types in this branch.
                    4, 6, 7 -> {
                        if (data.data.message.type == MessageType.Voice) binding.fontSeekBar.max = 60
                        else binding.fontSeekBar.max = 3600
                    }

                    else -> {
                        // do nothing
                    }
                }
            } else if (data is Resource.CallEnded) {
                dismiss()
            }
        })
        // The listener gets the saved message, and the keyboard is hidden for Text messages before
        // the dialog closes.
        viewModel.messageResult.observe(this, Observer { resources ->
            if (resources is Resource.Success) {
                listener?.onMessageSelected(resources.data)
                if (resources.data.type == MessageType.Text) {
                    UiUtils.hideKeyboard(requireActivity(), binding.nameEdit)
                }
                onCloseRequested()
            }
        })
    }

    /**
     * The ad loads again on every resume unless the flag is enabled.
     */
    override fun onResume() {
        super.onResume()
        if (!UiUtils.isFlagEnabled()) {
            binding.adContainer.visibility = View.VISIBLE
            binding.adContainer.loadAd()
        }
    }

    override fun setupViews() {
        binding.headerText.setOnClickListener(DialogClickHandler(3, this))
        // Six columns per row in the reaction grid.
        layoutManager = GridLayoutManager(requireActivity(), 6)
        binding.emojiList.layoutManager = layoutManager
        binding.inputLayout.setOnClickListener(FragmentClickHandler(1, this))
        binding.emojiList.apply {
            setHasFixedSize(true)
            adapter = chatAdapter
        }
        binding.confirmButton.setOnClickListener(FragmentActionClickHandler(1, this))
        binding.backgroundImage.setOnClickListener(ImageClickHandler(this, 1))
        binding.avatarImage.setOnClickListener(
            OnClickHandler(
                this,
                1
            )
        )
        binding.closeButton.setOnClickListener(ChatClickDispatcher(1, this))
        binding.templateList.apply {
            setHasFixedSize(true)
            adapter = mediaAdapter
            layoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        }

        // Text that is empty or not an integer stores 0: "12" stores 12, while "1a" stores 0.
        binding.messageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var number = 0
                try {
                    number = s.toString().toInt()
                } catch (e: Exception) {
                    // do nothing
                }
                viewModel.uiState!!.apply {
                    message.numberEmoji = number
                }
            }

        })

        // branches follow the ordinal of the message type
        when (message!!.type.ordinal) {
            4, 6, 7 -> {
                // Progress is in seconds and is stored as milliseconds, so 45 becomes 45000. Only
                // user drags change the state; programmatic changes still refresh the enabled
                // flags.
                binding.fontSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // A Voice message shorter than 6 seconds disables both save controls.
                        // Other duration types stay enabled at any progress.
                        binding.counterText.isEnabled =
                            !(message!!.type == MessageType.Voice && progress < 6)
                        binding.confirmButton.isEnabled = binding.counterText.isEnabled
                        if (fromUser) {
                            viewModel.uiState!!.apply {
                                message.duration = progress * 1000L
                                viewModel.state.value = Resource.Success(this)
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

                })
                // max is set before progress so the restored value is clamped to the type's range;
                // a Voice message of 90000 ms starts at 60.
                if (message!!.type == MessageType.Voice) binding.fontSeekBar.max = 60
                else binding.fontSeekBar.max = 3600
                // Integer division drops the remainder, so 2500 ms gives 2.
                val duration = (message!!.duration / 1000).toInt()
                binding.fontSeekBar.progress = duration
            }

            1 -> {
                binding.nameEdit.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Blank or whitespace-only text shows the error and disables both save
                    // controls. The text is written to the state in either case.
                    override fun afterTextChanged(s: Editable?) {
                        if (s.toString().trim().isBlank()) {
                            binding.messageInputLayout.error =
                                getString(R.string.error_message_not_empty)
                            binding.counterText.isEnabled = false
                            binding.confirmButton.isEnabled = false
                        } else {
                            binding.messageInputLayout.error = null
                            binding.counterText.isEnabled = true
                            binding.confirmButton.isEnabled = true
                        }
                        viewModel.uiState!!.apply {
                            message.content = s.toString()
                        }
                    }

                })
            }

            else -> {
                // do nothing
            }
        }
        // When the flag is enabled, the preview area is hidden and no ad callback is attached.
        if (UiUtils.isFlagEnabled()) binding.previewLayout.visibility = View.GONE
        else {
            binding.previewLayout.visibility = View.VISIBLE
            binding.adContainer.setOnNativeLoadedResponse(object : NativeAdCallback {
                override fun onVisibilityChanged(visible: Boolean) {
                    binding.adContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                }

                override fun onStart() {
                    binding.adContainer.visibility = View.VISIBLE
                }
            })
        }
        binding.setViewModel(viewModel)
        // Called last, after every listener above is attached.
        viewModel.loadMessageState(message!!)
    }

    fun hideKeyboardAndDismiss() = onCloseRequested()

    /** Re-posts the current state so the observer redraws the preview and the inputs. */
    fun refreshViews() {
        viewModel.uiState?.let { viewModel.state.value = Resource.Success(it) }
    }

    override fun onCloseRequested() {
        // The keyboard is hidden before dismissing, while the activity and the binding are still
        // available.
        UiUtils.hideKeyboard(requireActivity(), binding.nameEdit)
        dismiss()
    }

    /**
     * Opens the picker for a single item. The first selection's absolute file path becomes the
     * content and its duration the message duration, and then the state is reposted to redraw.
     */
    fun showMediaPicker(video: Boolean) {
        val fragment = PickPhotoDialogFragment()
        val arguments = Bundle()
        arguments.putBoolean("Data", false)
        arguments.putBoolean("Video", video)
        arguments.putBoolean("KeyForMessage", false)
        arguments.putInt("RemainingImage", 1)
        fragment.arguments = arguments
        fragment.pickCallback = object : PickPhotoDialogFragment.PickPhotoCallback {
            override fun onSelectionChanged(photoSelectedList: List<AlbumModel>, showPremium: Boolean) {
                val newList = mutableListOf<String>()
                photoSelectedList.forEach { model ->
                    newList.addAll(listOf(model.file!!.absolutePath))
                }
                // Only the first item is used, matching the RemainingImage of 1.
                val duration: Long = photoSelectedList[0].duration
                viewModel.uiState!!.apply {
                    message.duration = duration
                    message.content = newList[0]
                }
                viewModel.state.value = Resource.Success(viewModel.uiState!!)
            }

            override fun onFinished() {
                // do nothing
            }

        }
        fragment.show(parentFragmentManager, "Pick-Media")
    }

    /**
     * The chosen sticker path replaces the message content, and the state is reposted to redraw
     * the preview.
     */
    fun showStickerPicker() {
        val arguments = Bundle()
        val fragment = PickStickerFragment()
        arguments.putBoolean("Key_new", true)
        fragment.arguments = arguments
        fragment.listener = object : PickStickerFragment.StickerSelectListener {
            override fun onStickerSelected(path: String, showPremium: Boolean) {
                viewModel.uiState!!.apply {
                    message.content = path
                }
                viewModel.state.value = Resource.Success(viewModel.uiState!!)
            }

        }
        fragment.show(parentFragmentManager, "Pick-Sticker")
    }

    /**
     * With permissions already held the picker opens at once; otherwise the request is launched
     * and the result goes to permissionLauncher's callback.
     */
    fun pickMedia() {
        if (PermissionUtils.hasPermissions(requireActivity())) {
            showMediaPicker(useVideo)
        } else permissionLauncher.launch(PermissionUtils.getPermissions())
    }

    companion object {
        const val EMPTY_ID = 0
    }
}
