package com.jalmelia.fakeimess.ui.dialog.quickreaction

import androidx.fragment.app.viewModels
import app.binding.QuickReactionDialogBinding
import app.crop.BaseDialogFragment
import com.faketextmessage.waprank.R

/**
 * The quick-reaction picker dialog of QuickReactionViewModel; its done row closes it.
 */
class QuickReactionDialog : BaseDialogFragment<QuickReactionDialogBinding>() {
    private val viewModel: QuickReactionViewModel by viewModels()

    override fun getLayout(): Int = R.layout.dialog_pick_quick_raction

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.doneContainer.setOnClickListener { onCloseRequested() }
    }
}
