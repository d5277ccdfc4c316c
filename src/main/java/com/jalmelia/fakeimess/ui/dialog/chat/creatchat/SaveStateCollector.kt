package com.jalmelia.fakeimess.ui.dialog.chat.creatchat

import app.result.Resource
import errors.SaveError
import kotlinx.coroutines.flow.FlowCollector

class SaveStateCollector(private val model: CreateChatViewModel) :
    FlowCollector<Resource<Boolean>?> {

    /**
     * Any emission other than Success, including null, becomes a SaveError. Each emission replaces
     * the previous value.
     */
    override suspend fun emit(result: Resource<Boolean>?) {
        if (result is Resource.Success)
            model.saveState.value = Resource.Success(true)
        else
            model.saveState.value = Resource.CallEnded(SaveError())
    }

}
