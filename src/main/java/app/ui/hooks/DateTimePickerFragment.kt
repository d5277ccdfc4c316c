/*
 * Runs a dialog for choosing the date of a chat message. It reads a message id, chat id and header
 * flag from its arguments and asks the view model for a short window of neighbouring messages. It
 * then copies the chosen message's time into a shared Calendar, shown as a MM/dd/yyyy label. When
 * the view model reports a saved message, the listener gets onMessageSelected and then onFinished.
 * A native ad is shown only while the UiUtils flag is disabled.
 */
package app.ui.hooks

import adapter.DateTimePickerAdapter
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.NativeAdCallback
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel
import com.tormetix.model.local.Message
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DateTimePickerDialogBinding
import prefs.Contact
import app.result.Resource
import app.ui.ToastUtils
import app.ui.UiUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Date-time picker dialog fragment used to select the date and time.
 */
@AndroidEntryPoint
class DateTimePickerFragment : BaseHiltFragment<DateTimePickerDialogBinding>() {

    @Inject
    lateinit var xSharedPreference: Contact

    @Inject
    lateinit var toastUtils: ToastUtils

    /**
     * Created lazily on first access, which happens in onCreate through initViewModel, and scoped
     * to this fragment.
     */
    val viewModel: DateTimePickerViewModel by viewModels()

    /**
     * Shared mutable time: set from each Success state, read by the date picker and by the day
     * label.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    /**
     * -1 is the sentinel that fetchData treats as creating a new header message instead of editing
     * one.
     */
    private var dataId: Long = -1L
    private var chatId: Long = -1L
    private var chatHeader: Boolean = false

    var listener: AddTimeListener? = null

    private val adapter = DateTimePickerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 for a missing key, so an absent "Data" means message id 0, not -1;
        // requireArguments throws if no arguments were passed.
        dataId = requireArguments().getLong("Data")
        chatId = requireArguments().getLong("ChatId")
        chatHeader = requireArguments().getBoolean("ChatHeader")
        // Observers use the fragment as lifecycle owner, so they are registered once per fragment
        // instance rather than per view.
        initViewModel()
    }

    override fun getLayout(): Int = R.layout.dialog_add_time

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad is reloaded each time the dialog returns to the
        // foreground.
        if (UiUtils.isFlagEnabled().not()) {
            binding.adLayout.isVisible = true
            binding.adLayout.loadAd()
        }
    }

    override fun initViews() {
        binding.tvTitle.setOnClickListener { dismiss() }

        binding.llDate.setOnClickListener {
            this.showDateTimePicker(calendar)
        }

        binding.llTime.setOnClickListener {
            val dialog = InputTimeDialogFragment()
            dialog.show(childFragmentManager, "InputTimeDialog")
        }

        // The time row is offered only when editing a header message.
        binding.llTime.isVisible = chatHeader
        binding.tvMonth.text = xSharedPreference.loadValue()

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DateTimePickerFragment.adapter
        }

        binding.setViewModel(viewModel)
        // fetchData ignores this call while a load is still in progress.
        viewModel.fetchData(chatId, dataId)

        // With the flag enabled the root is hidden and no ad callback is registered.
        if (UiUtils.isFlagEnabled()) {
            binding.clRoot.isVisible = false
            return
        }
        binding.clRoot.isVisible = true

        binding.adLayout.setOnNativeLoadedResponse(object : NativeAdCallback {
            override fun onVisibilityChanged(isVisible: Boolean) {
                // INVISIBLE keeps the ad's space in the layout, so the content below does not
                // jump.
                binding.adLayout.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }

            override fun onStart() {
                binding.adLayout.isVisible = true
            }
        })
    }

    private fun initViewModel() {
        viewModel.state.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The index points at the edited message inside the window, for example 1 in
                    // [previous, edited, next].
                    calendar.timeInMillis =
                        it.body.allTimeMessage[it.body.curTimeMessageIndex].time
                    updateDateLabel()
                    // Inverted on purpose: the adapter gets true for a new header message and
                    // false when editing an existing one.
                    val isUpdate = !it.body.isUpdate
                    adapter.run {
                        curTimeMessageIndex = it.body.curTimeMessageIndex
                        this.isUpdate = isUpdate
                        updateData(it.body.allTimeMessage)
                    }
                }

                is Resource.CallEnded -> dismiss()
                else -> Unit
            }
        }

        viewModel.messageState.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // The listener receives the message first, then onFinished through
                    // dismissAndNotify.
                    listener?.onMessageSelected(it.body)
                    dismissAndNotify()
                }

                else -> Unit
            }
        }

        viewModel.isReady.observe(this) {
            // Only false shows the invalid-time toast; true is ignored.
            if (!it) {
                toastUtils.show(getString(R.string.invalid_time))
            }
        }
    }

    private fun updateDateLabel() {
        // Locale.US keeps the digits and separators the same on every device locale.
        binding.tvDay.text =
            SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(calendar.timeInMillis))
    }

    /**
     * Back takes the same path as saving, so onFinished fires even when nothing was selected.
     */
    override fun onBack() = dismissAndNotify()

    fun dismissAndNotify() {
        dismiss()
        listener?.onFinished(chatHeader)
    }

    /**
     * Opens the date picker at the calendar's day; DateSetListener writes the picked day back.
     */
    fun showDateTimePicker(calendar: Calendar) {
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so it is
        // passed unchanged.
        DatePickerDialog(
            requireContext(), DateSetListener(this),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    fun showDatePicker() = showDateTimePicker(calendar)

    /**
     * Shows the calendar's day and redraws the preview rows.
     */
    fun updateDateTimeViews() {
        updateDateLabel()
        adapter.notifyDataSetChanged()
    }

    /**
     * onMessageSelected is only called after a save, while onFinished is called on every dismiss
     * through dismissAndNotify.
     */
    interface AddTimeListener {
        fun onMessageSelected(message: Message)
        fun onFinished(isChatHeader: Boolean)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
