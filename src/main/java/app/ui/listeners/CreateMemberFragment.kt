/*
 * Lets the user edit a chat member in a dialog and hand the saved result back. The ChatModel in
 * the arguments under "KeyData" goes to viewModel.fetchData. The chatLive observer then fills the
 * name and phone fields and redraws the avatar. Text edits, a picked photo and a chosen theme each
 * change viewModel.chatModel and push Resource.Success into viewModel.state. The saveState
 * observer ends the flow: on Success it gives the saved model to saveListener and dismisses; on
 * CallEnded it shows the invalid-name message as a toast and as the field error.
 */
package app.ui.listeners

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.imageloader.loadAvatar
import app.binding.ScreenContactBinding
import app.result.Resource
import app.dialog.FragmentActionClickListener as PhotoPickerClickHandler
import app.themepicker.ThemeSelectDialogFragment
import app.ui.ToastUtils
import app.ui.UiUtils.hideKeyboard
import app.ui.UiUtils.isAtLeastAndroid13
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.chat.member.CreateMemberViewModel
import com.tormetix.model.local.ChatModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateMemberFragment : HiltBaseFragment() {

    @Inject
    lateinit var myToastUtils: ToastUtils

    /**
     * Set by the caller before saving; if it is null, a successful save still dismisses but nobody
     * receives the model.
     */
    var saveListener: OnMemberSavedListener? = null
    val viewModel by viewModels<CreateMemberViewModel>()

    private var chatModel: ChatModel? = null
    private var isLoaded = false

    companion object {
        const val INITIAL_STATE = 0
    }

    interface OnMemberSavedListener {
        fun onMemberSaved(chatModel: ChatModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() throws when the fragment was created without arguments; a missing
        // "KeyData" entry gives a null chatModel instead.
        chatModel = if (isAtLeastAndroid13()) {
            requireArguments().getParcelable("KeyData", ChatModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("KeyData") as ChatModel?
        }
        // Observers are registered here against the fragment itself, before initViews binds the
        // view model and calls fetchData.
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel.saveState.observe(this) { ob ->
            when(ob) {
                is Resource.Success -> {
                    // Both fields are passed so the keyboard is closed whichever one has focus
                    // when the dialog goes away.
                    hideKeyboard(requireActivity(), binding.edName)
                    hideKeyboard(requireActivity(), binding.edPhone)

                    saveListener?.onMemberSaved(ob.data)
                    dismiss()
                }
                is Resource.CallEnded ->  {
                    myToastUtils.show(getString(R.string.msg_add_invalid_name))
                    binding.inputLayout.error = getString(R.string.msg_add_invalid_name)
                }
                else -> {}
            }
        }

        viewModel.chatLive.observe(this) { ob ->
            if (ob != null) {
                // The text fields are filled only on the first load
                if (!isLoaded) {
                    binding.edName.setText(ob.name)
                    binding.edPhone.setText(ob.phone)
                    // Without this flag every later emission would rewrite the fields and move the
                    // cursor while the user is typing.
                    isLoaded = true
                }
                binding.imBigGroupAvatar.loadAvatar(ob)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.cardFourth.isVisible = true
        binding.layoutEmpty.setOnClickListener(PhotoPickerClickHandler(1, this))
        binding.cardThird.isGone = true
        // The theme row (llTheme); the layout's binding makes tvSubtitle the save action.
        binding.layoutFifth.setOnClickListener(app.dialog.FragmentActionClickListener(1, this))
        binding.tvSubtitle.setOnClickListener {
            ThemeSelectDialogFragment().apply {
                // The dialog opens on theme 0 when no model is loaded yet.
                arguments = Bundle().apply { putInt("Data", viewModel.chatModel?.theme ?: 0) }
                themeSelectedListener = GenderChangeListener(this@CreateMemberFragment)
            }.show(childFragmentManager, null)
        }

        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Typing clears the invalid-name error that a CallEnded save result set.
                binding.inputLayout.error = null
                // Requires fetchData to have filled chatModel first; trimming stores "  Ann " as
                // "Ann".
                viewModel.chatModel!!.name = editable.toString().trim()
                viewModel.state.value = Resource.Success(viewModel.chatModel!!)
            }
        })

        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                viewModel.chatModel!!.phone = editable.toString().trim()
                viewModel.state.value = Resource.Success(viewModel.chatModel!!)
            }
        })

        binding.tvTitle.setOnClickListener(
            FragmentActionClickHandler(0, this)
        )

        binding.setViewModel(viewModel)
        // Runs last, so the watchers and bindings are in place when the model arrives.
        viewModel.fetchData(chatModel)
    }

    override fun onBack() {
        dismiss()
    }

    override fun onPhotoPicked(photoPath: String?) {
        if (photoPath == null) return
        // Emitting Loading before Success lets observers see a change even though the same model
        // object is published again.
        viewModel.state.value = Resource.Loading()
        viewModel.chatModel?.avatar = photoPath
        viewModel.state.value = Resource.Success(viewModel.chatModel!!)
    }

}
