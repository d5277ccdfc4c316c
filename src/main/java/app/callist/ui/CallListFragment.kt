/*
 * Shows the call history in a list. onCreate finds the parent ChatHomeScreen, makes a tap on an
 * item open its call details through the main activity, and observes the view model's resource
 * state, passing each successful body to the adapter. onStart launches fetchCallList in the view
 * model's scope unless the state is 2. initViews builds the footer and empty-state texts with
 * inline icons and attaches the adapter and view model to the binding.
 */
package app.callist.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CallListBinding
import app.chat4.CallHistoryAdapter
import prefs.Contact
import app.recycler.adapter.BaseListAdapter
import app.result.Resource
import app.ui.UiUtils
import chathome.action.CallDetailLambda
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model.DetailChatCallIdModel
import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel
import com.tormetix.model.local.Message
import javax.inject.Inject
import kotlinx.coroutines.launch

class CallListFragment : BaseInjectedFragment<CallListBinding>(){

    @Inject
    lateinit var xSharedPreference: Contact
    private val viewModel by viewModels<CallListViewModel>()
    private val adapter = CallHistoryAdapter()
    private lateinit var chatHomeScreen: ChatHomeScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless this fragment is hosted under a
        // ChatHomeScreen. It is done here so the click listener below can use the screen.
        chatHomeScreen = requireParentFragment() as ChatHomeScreen
        // Set adapter listener to handle click event item
        adapter.itemClickListener = object : BaseListAdapter.ItemClickListener<Message> {
            override fun onItemClick(position: Int, view: View, item: Message?) {
                item?.let {
                    val screen = chatHomeScreen
                    @Suppress("UNCHECKED_CAST")
                    val model = DetailChatCallIdModel(it.chatId, it.extras as MutableList<Long>)
                    screen.requireMainActivity()
                        .showAds(CallDetailLambda(screen, model))
                }

            }
        }

        // Set up for load data in recycler view
        viewModel.resourceState.observe(this) { resource ->
            when(resource) {
                is Resource.Success -> {
                    // The fragment itself, not its view, is the lifecycle owner here. Every state
                    // other than Success is ignored, so the list keeps its last contents while
                    // loading and after a failure.
                    adapter.submitList(resource.body)

                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // The non-null assertion requires resourceState to hold a value by the time the
            // fragment starts.
            if (resourceState.value!!.state != 2) {
                resourceState.value = Resource.Loading()
                viewModelScope.launch {
                    // The coroutine runs in viewModelScope, so it keeps collecting after the
                    // fragment stops.
                    fetchCallList(viewModel)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_page_call_list
    }

    override fun initViews() {
        val messageSpan = UiUtils.buildImageTextSpan(requireContext(), getString(R.string.call_list_footer), getString(R.string.en_to_end_encrypted).lowercase())
        with(binding) {
            tvEndToEnd.text = messageSpan
            tvEmpty.text = SpannableStringBuilder().apply {
                val firstPart =  "${resources.getString(R.string.empty_call_1, xSharedPreference.getName()).plus(" ")}"
                val secondPart = " ${getString(R.string.empty_call_2)}"
                append(firstPart.plus(" "))
                // The span covers the last character, which is the extra space appended above, and
                // draws the icon in its place. If firstPart were "Hi ", the text would be "Hi  "
                // with length 4, and the span would cover 3 to 4.
                setSpan(ImageSpan(requireContext(), R.drawable.ic_add_call_small), length-1, length, DEFAULT_FLAGS)
                append(secondPart)
            }
            recyclerView.apply {
                adapter = this@CallListFragment.adapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
            }
            // Gives the layout's data-binding expressions access to the view model.
            viewModel = this@CallListFragment.viewModel
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
