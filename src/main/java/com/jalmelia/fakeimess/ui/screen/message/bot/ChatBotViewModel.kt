/*
 * Holds the bot editor's state: a bot model whose replies list is edited in place, one reusable
 * draft reply, and LiveData mapped from them for the layout. addMessage publishes the bot as
 * Success on state, and the loading, empty and chat-model values are derived from that state. The
 * screen must set chatBot before any edit, because both edit methods dereference it with !!.
 */
package com.jalmelia.fakeimess.ui.screen.message.bot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calling.Transformations
import autoreply.AutoReplyTextModel
import app.bot.model.AutoBotInfoModel
import chat.model.MessageType
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import messages.ChatDataSource
import messages.MessageUseCase
import app.result.Resource
import app.state.StateViewModel

class ChatBotViewModel(
    val app: PrankApp,
    gson: Gson,
    val messageUseCase: MessageUseCase,
    val chatBotUseCase: ChatDataSource
) : StateViewModel<AutoBotInfoModel>() {
    override val loading: LiveData<Boolean>
        get() = isLoading
    override val empty: LiveData<Boolean>
        get() = hasContent

    init {
        // Starts idle (the shared state holder starts as Loading), so the screen's first fetch
        // is not taken for one already running.
        state.value = Resource.Idle()
    }

    val draftLiveData = MutableLiveData<AutoReplyTextModel>()
    /**
     * One draft is reused for every reply, and addMessage copies its fields into a new model, so
     * later edits to the draft leave added replies unchanged.
     */
    val draft = AutoReplyTextModel(null, -1L, -1L, MessageType.Text, null, -1L, 1.0F)

    var isSaving : Boolean = false

    /**
     * What the send button acts on: voiceName holds the reply text typed so far; while it is empty
     * the button records a voice reply instead.
     */
    class SendSettings {
        @JvmField
        var voiceName: String? = null
    }

    @JvmField
    val settings = SendSettings()

    /** Adds the typed reply; member is the sender picked in a group chat (null otherwise). */
    fun playVoice(member: ChatModel?) = addMessage(member)
    var chatBot: AutoBotInfoModel? = null

    /**
     * Starts as LoadingResult, so canSend is false until a Success is posted.
     */
    val saveStateLiveData: MutableLiveData<Resource<Boolean>>
            = MutableLiveData<Resource<Boolean>>(Resource.LoadingResult())

    private val isLoading: LiveData<Boolean>
            = Transformations.map(state) { it is Resource.Loading }
    /**
     * True only for a Success whose reply list is empty; Idle, Loading and other states give
     * false.
     */
    private val hasContent: LiveData<Boolean>
            = Transformations.map(state) { resource ->
        when (resource) {
            is Resource.Success -> {
                val data = resource.data
                data.replies.isEmpty()
            }
            else -> false
        }
    }
    val canSend: LiveData<Boolean> = Transformations.map(saveStateLiveData) {
        when (it) {
            is Resource.LoadingResult -> false
            is Resource.Success -> true
            else -> false
        }
    }

    val chatModelLiveData: LiveData<ChatModel?>
            = Transformations.map(state) {
        when(it) {
            is Resource.Success -> it.data.chatModel
            else -> null
        }
    }

    /**
     * True for non-Text content that isn't blank, such as a picked file path; a null draft gives
     * false because the blank check fails.
     */
    val hasDraftMedia = Transformations.map(draftLiveData) {
        it?.messageType != MessageType.Text
            && !it?.content?.trim().isNullOrBlank()
    }

    /** The layout's loading flag. */
    fun isLoading(): LiveData<Boolean> = isLoading

    /** The layout's "no replies yet" flag. */
    fun getHasContent(): LiveData<Boolean> = hasContent

    fun addMessage(member: ChatModel?) {
        with(draft) {
            // In a group chat the reply records the picked member's id, and the !! throws if that
            // id is null; otherwise memberId returns to -1 so no earlier sender carries over.
            if(member != null) {
                memberId = member.id!!
                chatModel = member
            } else {
                memberId = -1L
                chatModel = null
            }

            chatBot!!.replies.add(
                AutoReplyTextModel(
                    id,
                    chatId,
                    memberId,
                    messageType,
                    content,
                    duration,
                    imageRatio
                ).also { it.chatModel = chatModel }
            )

            // Only content and type are reset; chatId, duration and imageRatio stay in the draft.
            content = null
            messageType = MessageType.Text
            // Publishing the same bot object again is what notifies the list and the mapped flags.
            state.value = Resource.Success(chatBot!!)
        }

    }

    fun replaceMessages(afterSortList: ArrayList<AutoReplyTextModel>) {
        // Replaces the order in place without posting state, so this call alone notifies no
        // observer.
        chatBot!!.replies.clear()
        chatBot!!.replies.addAll(afterSortList)
    }
}
