/*
 * Runs a dialog-style screen for creating or editing a chat: its name, phone, avatar and member
 * list. onCreate reads the chat id and mode from the arguments, and initViews wires the inputs
 * before handing both values to CreateChatViewModel.initData. Edits change viewModel.chat in place
 * and then post it as a Resource.Success on resultData. Member changes arrive through the listener
 * classes in this package. The fragment reacts to chatData, statusData and membersData by filling
 * fields, closing on success or showing an error.
 */
package app.chat.create

import app.chat.create.BaseHiltFragment as BaseChatFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.adapter.BaseListAdapter
import app.imageloader.loadAvatar
import actionmodel.ActionItem
import app.chat.actionpopup.ActionPopup
import app.chatlist.PickMemberAdapter
import app.result.Resource
import app.exception.DuplicateException
import app.ui.ToastUtils
import app.ui.UiUtils
import app.ui.listeners.CreateMemberFragment
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel
import com.tormetix.model.local.ChatModel

class CreateChatFragment : BaseChatFragment() {
    /**
     * Set in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    val memberAdapter = PickMemberAdapter(false, false)
    val viewModel by viewModels<CreateChatViewModel>()
    /**
     * Read from the CreateType argument in onCreate and passed on to initData.
     */
    var isCreateType = false
    /**
     * Called after a success status closes the screen; it may stay null.
     */
    var dismissListener: DismissListener? = null
    /**
     * Must be assigned before a failed status arrives, because the error branch calls it.
     */
    lateinit var myToastUtils: ToastUtils

    /**
     * Created on first use, because requireActivity works only once the fragment is attached.
     */
    private val loadingDialog by lazy { ActionPopup(requireActivity()) }
    /** The same popup, as the Java click handlers read it. */
    @JvmField
    val loadingDialogLazy = lazy { loadingDialog }
    /**
     * Makes chatData fill the text fields only once, so later emissions do not overwrite what the
     * user has typed; the avatar still updates on every emission.
     */
    private var isDataBound = false
    /**
     * Stays -1 until onCreate reads the ChatId argument.
     */
    private var chatPaperId = -1L

    companion object {
        const val clinit = 0
        /**
         * Position meaning a new member; MemberSavedListener treats -1 as an add rather than a
         * replace.
         */
        const val INITIAL_INDEX = -1

        /**
         * Opens the member editor for the row at position, or INITIAL_INDEX for a new member,
         * passing the model (possibly null) under KeyData. The saved result comes back through
         * MemberSavedListener with the same position.
         */
        fun showCreateMemberDialog(fragment: CreateChatFragment, position: Int, model: ChatModel?) {
            val args = Bundle()
            args.putParcelable("KeyData", model)
            val dialog = CreateMemberFragment().apply {
                arguments = args
                saveListener = MemberSavedListener(position, fragment)
            }
            dialog.show(fragment.requireActivity().supportFragmentManager, "CreateMember")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing ChatId key yields 0,
        // not -1.
        chatPaperId = requireArguments().getLong("ChatId")
        isCreateType = requireArguments().getBoolean("CreateType")
        memberAdapter.itemClickListener = BaseListAdapter.ItemClickListener { position: Int, _: View, item: ChatModel? ->
            showCreateMemberDialog(fragment = this@CreateChatFragment, position, item)
        }
        viewModel.chatData.observe(this) { model: ChatModel? ->
            if (model != null) {
                if (!isDataBound) {
                    binding.edName.setText(model.name)
                    binding.edPhone.setText(model.phone)
                    isDataBound = true
                }
                binding.imBigGroupAvatar.loadAvatar(model)
            }
        }
        viewModel.statusData.observe(this) { status ->
            if (status == null) return@observe
            if (status is Resource.Success) {
                hideKeyboard()
                dismiss()
                dismissListener?.onDismiss()
            } else if (status is Resource.CallEnded) {
                // For a DuplicateException, the duplicate-name message goes both to a toast and to
                // the name input's error; the name watcher clears that error on the next edit. Any
                // other throwable only shows the generic add-member toast.
                when (status.throwable) {
                    is DuplicateException -> {
                        myToastUtils.show(getString(R.string.msg_add_invalid_name))
                        binding.inputLayout.error = getString(R.string.msg_add_invalid_name)
                    }
                    else -> {
                        myToastUtils.show(getString(R.string.msg_add_more_member))
                    }
                }
            }
        }
        // Each emission updates both the list and the stacked avatars.
        viewModel.membersData.observe(this) { list ->
            memberAdapter.submitList(list)
            binding.stackMemberView.setMembers(list)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.layoutEmpty.visibility = View.GONE
        binding.imAddMember.setOnClickListener {
            hideKeyboard()
            // Opens the action popup only when it is not already showing, so repeated taps do not
            // stack it.
            if (!loadingDialog.listPopup.isShowing) {
                // Each title in add_member_action_list becomes an ActionItem: the first gets the
                // create icon and the rest get the playlist icon, so two titles give one of each.
                val actionItems = resources.getStringArray(R.array.add_member_action_list).mapIndexed { index, title ->
                    ActionItem(if (index != 0) R.drawable.ic_playlist_add_circle_24 else R.drawable.ic_create_chat_2, title)
                }
                loadingDialog.show(binding.imAddMember, actionItems, true, MemberOptionListener(this@CreateChatFragment))
            }
        }
        binding.layoutContent.setOnClickListener { hideKeyboard() }
        binding.tvPhone.setOnClickListener(app.picker.ActionClickListener(this, 1))
        binding.tvTitle.setOnClickListener { onBack() }
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit clears the input error, trims the text into chat.name and reposts the
            // chat, so resultData always carries the latest name.
            override fun afterTextChanged(s: Editable?) {
                binding.inputLayout.error = null
                viewModel.chat!!.name = s.toString().trim()
                viewModel.resultData.value = Resource.Success(viewModel.chat!!)
            }
        })
        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The phone field follows the same trim-store-repost pattern as the name field,
                // without touching the error.
                viewModel.chat!!.phone = s.toString().trim()
                viewModel.resultData.value = Resource.Success(viewModel.chat!!)
            }
        })
        layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = memberAdapter
        binding.recyclerView.layoutManager = layoutManager
        // Swipe-to-delete on member rows goes through CreateChatAdapter, which edits
        // viewModel.chat directly.
        ItemTouchHelper(CreateChatAdapter(this@CreateChatFragment, requireActivity())).attachToRecyclerView(binding.recyclerView)
        binding.setViewModel(viewModel)
        // Loading starts only after the binding, adapter and listeners are wired, so the observers
        // registered in onCreate have views to fill.
        viewModel.initData(chatPaperId, isCreateType)
    }

    /**
     * Back first closes an open action popup; only a back press with no popup showing hides the
     * keyboard and dismisses the screen.
     */
    override fun onBack() {
        if (loadingDialog.listPopup.isShowing)
            loadingDialog.listPopup.dismiss()
        else {
            hideKeyboard()
            dismiss()
        }
    }

    /**
     * A null uri leaves the chat unchanged. Otherwise, Loading and then Success are posted so that
     * observers get a fresh emission carrying the new avatar.
     */
    override fun onPhotoPicked(uri: String?) {
        if (uri == null) return
        viewModel.resultData.value = Resource.Loading()
        viewModel.chat?.avatar = uri
        viewModel.resultData.value = Resource.Success(viewModel.chat!!)
    }

    /**
     * Hides the keyboard for both text fields, since either one may hold focus.
     */
    fun hideKeyboard() {
        UiUtils.hideKeyboard(requireActivity(), binding.edName)
        UiUtils.hideKeyboard(requireActivity(), binding.edPhone)
    }

    interface DismissListener {
        fun onDismiss()
    }
}
