/*
 * Collects the createMember flow: a Success publishes the view model's current chatModel to
 * saveState, and any other emission, null included, passes saveState to ResultStates.postFailed.
 */
package com.jalmelia.fakeimess.ui.dialog.chat.member

import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class MemberSaveCollector(private val model: CreateMemberViewModel) : FlowCollector<Resource<Boolean>?> {

    override suspend fun emit(result: Resource<Boolean>?) {
        if (result is Resource.Success)
            model.saveState.value = Resource.Success(model.chatModel!!)
        else
            com.applovin.exoplayer2.e.ResultStates.postFailed(null, model.saveState)
    }

}
