package com.jalmelia.fakeimess.ui.dialog.chat.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.ChatViewModelBase
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.launch
import messages.ChatFlowUseCase

class CreateMemberViewModel(
    prankApp: PrankApp,
    val chatListUseCase: ChatFlowUseCase
) : ChatViewModelBase(prankApp) {

    val saveState: MutableLiveData<Resource<ChatModel>> = MutableLiveData(Resource.LoadingResult())

    override fun isSendEnabled() = true

    /**
     * This has no guard and sets no loading state, so every call starts another createMember
     * collection.
     */
    override fun refresh() {
        viewModelScope.launch {
            val flow = chatListUseCase.repository.createMember(chatModel!!)
            flow.collect(MemberSaveCollector(this@CreateMemberViewModel))
        }
    }


    /**
     * Edits a copy of the given member, or a new member (theme picked at random) when there is
     * none; the result is posted to state.
     */
    fun fetchData(model: ChatModel?) {
        chatModel = model?.copy() ?: ChatModel(
            null, null, null, null, false, false, -1L,
            app.util.ChatUtils.randomInt(0, 15), false, true, 0L, System.currentTimeMillis()
        )
        state.value = Resource.Success(chatModel!!)
    }
}
