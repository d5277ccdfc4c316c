/*
 * Shows a chat's call messages in a list and lets the user open an action dialog for one of them.
 * The fragment asks its view model to load, using the chat id and message ids from the navigation
 * arguments, and refills the adapter from each successful state. Tapping a row passes that row's
 * index to a MessageOptionsListener attached to the dialog. The layout is bound to the view model,
 * so its loading and empty flags come from there.
 */
package com.jalmelia.fakeimess.ui.screen.message.home.detailcall

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.CallMessageAdapter
import app.base.BaseBindingFragment
import app.base.DetailCallListFragmentArgs
import app.binding.DetailCallListBaseBinding
import app.chat3.ChatActionsDialog
import app.recycler.adapter.BaseListAdapter
import app.util.CommonUtils
import detailcall.MessageOptionsListener
import app.result.Resource
import com.faketextmessage.waprank.R
import com.tormetix.model.local.Message

class DetailCallListFragment : BaseBindingFragment<DetailCallListBaseBinding>() {
    val navArgs by navArgs<DetailCallListFragmentArgs>()

    val adapter = CallMessageAdapter()
    val viewModel by viewModels<DetailCallListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the listener is on the adapter before any row can be bound. The index
        // passed on is the adapter position, which matches the replies index the view model uses
        // because the adapter is filled from that same list.
        adapter.itemClickListener = object : BaseListAdapter.ItemClickListener<Message> {
            override fun onItemClick(i: Int, view: View, param: Message?) {
                // Opens the message action dialog in call mode for the tapped entry
                val dialog = ChatActionsDialog()
                val bundle = Bundle()
                bundle.putBoolean("Key_CALL", true)
                dialog.arguments = bundle
                dialog.actionListener = MessageOptionsListener(this@DetailCallListFragment, i)
                dialog.show(childFragmentManager, "On-Call-Message_Dlg")
            }

        }

        viewModel.state.observe(this) {
            // Loading and Error states leave the current rows untouched; only a Success replaces
            // them with the detail's replies.
            if (it is Resource.Success) {
                adapter.setItems(it.data.replies)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_detail_call_list

    override fun initViews() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        val callList = binding.callList
        callList.adapter = adapter
        callList.setHasFixedSize(true)
        callList.layoutManager = LinearLayoutManager(requireContext())

        binding.setViewModel(viewModel)

        viewModel.fetchData(navArgs.detailChatCallIdModel)
    }

    override fun onBackPressed() {
        CommonUtils.findNavController(this).navigateUp()
    }

    companion object {
        const val clinit = 0
        const val NO_POSITION = 0
    }
}
