/*
 * Turns each emission of the createChat flow into save status: a Success sets saveState to
 * Success(true), and anything else, null included, sets CallEnded with a DuplicateException.
 */
package com.jalmelia.fakeimess.ui.dialog.chat.creatchat

import app.exception.DuplicateException
import app.result.Resource
import kotlinx.coroutines.flow.FlowCollector

class SaveStateCollector(private val model: CreateChatViewModel) :
    FlowCollector<Resource<Long>?> {

    override suspend fun emit(result: Resource<Long>?) {
        if (result is Resource.Success)
            model.saveState.value = Resource.Success(true)
        else
            model.saveState.value = Resource.CallEnded(DuplicateException())
    }

}
