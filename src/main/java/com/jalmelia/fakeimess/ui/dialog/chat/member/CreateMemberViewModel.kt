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
    private val chatListUseCase: ChatFlowUseCase
) : ChatViewModelBase(prankApp) {

    val saveState: MutableLiveData<Resource<ChatModel>> = MutableLiveData(Resource.LoadingResult())

    override val isSendEnabled = true

    /**
     * This has no guard and sets no loading state, so every call starts another createMember
     * collection.
     */
    override fun save() {
        viewModelScope.launch {
            val flow = chatListUseCase.repository.createMember(chatModel!!)
            flow.collect(MemberSaveCollector(this@CreateMemberViewModel))
        }
    }

}
