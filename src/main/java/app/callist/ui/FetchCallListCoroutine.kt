/*
 * Collects the call-list flow of the given view model and mirrors each emission into its messages
 * list and resource state. A success replaces the list and republishes it; any other result
 * reports a failure.
 */
package app.callist.ui

import com.applovin.exoplayer2.e.ResultStates
import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel
import app.result.Resource

suspend fun fetchCallList(fragment: CallListViewModel) {
    fragment.messageUseCase.getCallList().collect { resource ->
        fragment.messages.clear()
        when (resource) {
            is Resource.Success -> {
                fragment.messages.addAll(resource.body)
                fragment.resourceState.value = Resource.Success(fragment.messages)
            }
            else -> ResultStates.postFailed(null, fragment.resourceState)
        }
    }
}
