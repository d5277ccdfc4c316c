/*
 * Shows a list of chat members to pick from. onCreate reads the show-all flag and chat id from the
 * arguments, builds the adapter and observes the view model, so the list fills whenever a
 * successful result arrives. initViews attaches that adapter to the list and then asks the view
 * model to fetch data for the chat.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.adapter.BaseListAdapter
import app.binding.PickMemberBaseBinding
import app.chatlist.PickMemberAdapter
import app.crop.CropClickListener
import app.result.Resource
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel
import com.tormetix.model.local.ChatModel

class PickMemberFragment : HiltBindingFragment<PickMemberBaseBinding>() {
    var layoutManager: LinearLayoutManager? = null
    lateinit var mAdapter: PickMemberAdapter
    var listener: MembersListener? = null
    private val viewModel: PickMemberViewModel by viewModels({ this })


    private var showAll = false
    /**
     * Stays -1 only until onCreate runs, because getLong returns 0 when "Key_ChatId" is missing.
     */
    private var chatId = -1L
    override fun getLayout(): Int {
        return R.layout.dialog_pick_member
    }

    override fun initViews() {

        binding.subtitleText.setOnClickListener(CropClickListener(this, 1))
        binding.titleText.setOnClickListener(ClickDispatcher(this, 0))
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // mAdapter is lateinit and assigned in onCreate, so this must run after onCreate or it
            // throws.
            adapter = this@PickMemberFragment.mAdapter
            layoutManager = this@PickMemberFragment.layoutManager
        }
        // Starts disabled because nothing is selected yet; the item click handler turns it back
        // on.
        binding.subtitleText.isEnabled = false
        binding.setViewModel(viewModel)

        viewModel.fetchData(chatId)
    }

    override fun onBack() {
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and getBoolean returns false
        // for a missing key.
        showAll = requireArguments().getBoolean("Key_Data")
        chatId = requireArguments().getLong("Key_ChatId")

        mAdapter = PickMemberAdapter(true, showAll)

        viewModel.state.observe(this) { state ->
            if (state is Resource.Success) {
                // Only Success replaces the adapter's items, so any other state leaves the current
                // list unchanged.
                mAdapter.setData(state.data as List<ChatModel>)
            }
        }

        // The confirm action is enabled only while at least one member is selected
        mAdapter.itemClickListener = object : BaseListAdapter.ItemClickListener<ChatModel> {
            override fun onItemClick(position: Int, view: View, model: ChatModel?) {
                // Recounts the whole list on each click; for example, with 2 of 5 items selected
                // the count is 2.
                val count = mAdapter.items.count { it.selected }
                binding.subtitleText.isEnabled = (count > 0)
            }
        }


    }

    interface MembersListener {
        fun onMembersChanged(members: ArrayList<ChatModel>)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
