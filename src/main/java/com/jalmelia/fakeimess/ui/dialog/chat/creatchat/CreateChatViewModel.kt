/*
 * Drives the create-chat dialog around the base class's chatModel and state. initData loads or
 * starts a chat through fetchData, and addMembers appends copies of picked contacts and
 * republishes state. refresh saves through the repository, and SaveStateCollector writes the
 * outcome to saveState. chatModel must be set before refresh or addMembers, since both dereference
 * it with !!.
 */
package com.jalmelia.fakeimess.ui.dialog.chat.creatchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dialog.ChatViewModelBase
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.launch
import messages.ChatFlowUseCase
import app.chat.create.fetchData

class CreateChatViewModel(
    prankApp: PrankApp,
    val chatListUseCase: ChatFlowUseCase
) : ChatViewModelBase(prankApp) {

    /**
     * Starts as LoadingResult, while refresh only returns early when the value is
     * Resource.Loading.
     */
    val saveState: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.LoadingResult())

    override fun isSendEnabled() = false
    /**
     * Anything but Success in state, such as the Loading that addMembers sets first, yields an
     * empty list.
     */
    val chats: LiveData<List<ChatModel>> = state.map { (it as? Resource.Success<ChatModel>)?.data?.members ?: emptyList<ChatModel>() }

    // The names the screen and the collectors use.
    val chatFlowUseCase: ChatFlowUseCase get() = chatListUseCase
    var chat: ChatModel?
        get() = chatModel
        set(value) { chatModel = value }
    val result: MutableLiveData<Resource<ChatModel>> get() = state
    val resultData: MutableLiveData<Resource<ChatModel>> get() = state
    val chatData: LiveData<ChatModel?> get() = chatLive
    val statusData: LiveData<Resource<Boolean>> get() = saveState
    val membersData: LiveData<List<ChatModel>> get() = chats

    /** Loads chat chatId, or starts a new chat (a group when isGroup) when there is none. */
    fun initData(chatId: Long, isGroup: Boolean) {
        viewModelScope.launch { fetchData(this@CreateChatViewModel, chatId, isGroup) }
    }

    override fun refresh() {
        if (saveState.value is Resource.Loading) return
        // Loading is set synchronously before the launch, so a second call during a save returns
        // at the check above instead of starting another createChat.
        saveState.value = Resource.Loading()
        viewModelScope.launch {
            // A group chat whose messages list is empty is not saved: saveState is handed to
            // postFailed and createChat is never called.
            if (chatModel!!.groupChat && chatModel!!.messages.isEmpty()) {
                com.applovin.exoplayer2.e.ResultStates.postFailed(null, saveState)
                return@launch
            }
            val flow = chatListUseCase.repository.createChat(chatModel!!)
            flow.collect(SaveStateCollector(this@CreateChatViewModel))
        }
    }

    /**
     * Each picked member is copied with id = null and its other listed fields kept, and the copies
     * are appended to chatModel.messages.
     */
    fun addMembers(members: ArrayList<ChatModel>) {
        state.value = Resource.Loading() // Ставим лоадинг

        // Берём текущий список сообщений и добавляем новых участников
        chatModel!!.messages.addAll(
            members.map { member ->
                ChatModel(
                    id = null,
                    name = member.name,
                    phone = member.phone,
                    avatar = member.avatar,
                    mute = member.mute,
                    groupChat = member.groupChat,
                    groupId = member.groupId,
                    theme = member.theme,
                    isBlock = member.isBlock,
                    isOnline = member.isOnline,
                    lastSeen = member.lastSeen,
                    startTime = member.startTime
                )
            }
        )

        // The same mutated instance is republished, so observers of state receive the object they
        // already held.
        val newChatModel = chatModel!!

        // Публикуем обновлённую модель
        state.value = Resource.Success(newChatModel)

    }


}
