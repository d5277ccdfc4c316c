package app.callist.ui

import app.binding.CallListBinding
import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel

/** The call list's view model variable under the name the page code uses. */
var CallListBinding.viewModel: CallListViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)
