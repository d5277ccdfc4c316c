package com.jalmelia.fakeimess.ui.dialog.chat.creatchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.dialog.ChatViewModelBase
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.launch
import messages.ChatFlowUseCase

/**
 * Builds a new chat in chatModel and saves it through the repository, reporting the outcome in
 * saveState.
 */
class CreateChatViewModel(
    prankApp: PrankApp,
    private val chatListUseCase: ChatFlowUseCase
) : ChatViewModelBase(prankApp) {

    val saveState: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.LoadingResult())

    override val isSendEnabled = false
    val chats: LiveData<List<ChatModel>> = Transformations.map(state, ChatsMapper())

    override fun save() {
        // saveState is created with a value, so this !! only fails if null is stored later.
        if (saveState.value!!.state == 2) return
        saveState.value = Resource.Loading()
        viewModelScope.launch {
            // A group chat with an empty messages list is never passed to the repository.
            if (chatModel!!.groupChat && chatModel!!.messages.isEmpty()) {
                com.applovin.exoplayer2.e.c0_2.e(null, saveState)
                return@launch
            }
            val flow = chatListUseCase.repository.createChat(chatModel!!)
            // Each emission from createChat overwrites saveState through SaveStateCollector.
            flow.collect(SaveStateCollector(this@CreateChatViewModel))
        }
    }

    /**
     * Each member is copied with its uuid cleared. Other fields are copied as is, and duplicates
     * are not filtered.
     */
    fun addMembers(members: ArrayList<ChatModel>) {
        state.value = Resource.Loading() // Ставим лоадинг

        // Берём текущий список сообщений и добавляем новых участников
        chatModel!!.messages.addAll(
            members.map { member ->
                ChatModel(
                    uuid = null,
                    name = member.name,
                    phone = member.phone,
                    avatar = member.avatar,
                    mute = member.mute,
                    groupChat = member.groupChat,
                    groupId = member.groupId,
                    theme = member.theme,
                    block = member.block,
                    online = member.online,
                    lastSeen = member.lastSeen,
                    startTime = member.startTime
                )
            }
        )

        // The same mutated instance is published again, not a copy.
        val newChatModel = chatModel!!

        // Публикуем обновлённую модель
        state.value = Resource.Success(newChatModel)

    }


}
