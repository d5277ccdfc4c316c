/*
 * Runs a chat screen over one conversation: fetchData loads a chat and its messages into the
 * inherited state LiveData and creates a single draft Message, which the input edits and
 * addNewMessage inserts, stores a copy of and resets for reuse. fetchData has to finish first,
 * because the send and auto-reply paths dereference currentMessage and currentConversation with
 * !!. fetchAutoBotMessage loads an auto reply into currentChatModel and chatUiState. The title
 * combines chatUiState with state to show a typing line, and a main-thread Handler may later post
 * autoBotRunnable, which copies the reply into the draft and inserts it as received. sendingState
 * keeps a send with progress from overlapping another, and most LiveData and alias members below
 * are views over these few sources.
 */
package com.jalmelia.fakeimess.ui.screen.message.chats

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import autoreply.AutoReplyTextModel
import app.state.StateViewModel
import com.faketextmessage.waprank.R
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import chat.model.MessageType
import app.message.MessageTextLayout
import app.bot.model.ConversationInfoModel
import app.bot.model.NextAutoBotReplyMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.imageloader.CombineLiveDataAction
import app.imageloader.CombineLiveDataAltAction
import media.CopiedMedia as PhotoPreferenceModel
import prefs.Contact as SharedPreference
import reaction.MessageWindow
import app.result.Resource
import response.emitError
import messages.CalculateReadMessageState
import messages.ChatDataSource
import messages.ChatFlowUseCase
import messages.ChatPreferenceUseCase
import messages.MessageUseCase
import app.util.ChatUtils
import java.util.Calendar
import android.graphics.Bitmap
import app.conversation.CaptureBitmapCoroutine
import app.conversation.DeleteMessagesCoroutine
import app.conversation.UnblockCoroutine
import app.conversation.UpdateReactionCoroutine
import chat.model.Reaction

/**
 * The inherited state holds Resource<ConversationInfoModel>. app supplies title strings and the
 * context for media copies, gson serializes message flags, the use cases are the data sources for
 * chats, messages and auto replies, and xSharedPreference is read for the auto-reply switch.
 */
class ConversationViewModel(
    val app: PrankApp,
    val gson: Gson,
    val chatListUseCase: ChatFlowUseCase,
    val messageUseCase: MessageUseCase,
    val photoUseCase: ChatPreferenceUseCase,
    val chatBotUseCase: ChatDataSource,
    val xSharedPreference: SharedPreference
) : StateViewModel<ConversationInfoModel>() {

    /**
     * The one draft reused for every send: fetchData creates it, the input and the voice and
     * auto-reply paths fill its fields, and addNewMessage stores a copy in replies and then resets
     * this same object.
     */
    var currentMessage: Message? = null
    /**
     * Rebuilt on every messages emission in fetchData; addNewMessage then edits its replies list
     * in place and republishes it through state.
     */
    var currentConversation: ConversationInfoModel? = null
    /**
     * Latest auto reply, or null when auto reply is switched off or the fetch did not succeed;
     * autoBotRunnable reads it when it fires.
     */
    var currentChatModel: AutoReplyTextModel? = null

    /**
     * Carries the same draft instance; it is set again after each reset so observers see the
     * cleared fields.
     */
    val currentMessageLiveData = MutableLiveData<Message?>(null)
    init { state.value = Resource.LoadingResult() } // not loaded yet: StateViewModel's initial Loading would make fetchData skip forever

    /**
     * addNewMessage sets this to Loading only when showProgress is true, and refuses to start
     * while it is Loading; LoadingResult is the idle starting value and is a different type.
     */
    val sendingState = MutableLiveData<Resource<Boolean>>(Resource.LoadingResult())
    val uploadState = MutableLiveData<Resource<MessageWindow>>(Resource.LoadingResult())
    /**
     * Published as messageHandler.
     */
    val errorState = MutableLiveData<Resource<String>>(Resource.LoadingResult())

    /**
     * Success holds the next auto reply; it goes back to LoadingResult after a received message is
     * inserted, which removes the typing title.
     */
    val chatUiState = MutableLiveData<Resource<NextAutoBotReplyMessageModel>>(
        Resource.LoadingResult()
    )
    /**
     * Shared by both fallback branches of getCurrentTimestamp, which set it to now before reading
     * hour and minute.
     */
    val calendar = Calendar.getInstance()

    /**
     * True while fetchData is loading, since fetchData sets state to Loading; exposed as loading.
     */
    val isSendingLiveData: LiveData<Boolean> = state.map {
        it is Resource.Loading<*>
    }

    /**
     * True before the first fetchData, because init sets LoadingResult; exposed as empty.
     */
    val isLoadingLiveData: LiveData<Boolean> = state.map {
        it is Resource.LoadingResult<*>
    }

    /**
     * The draft is sendable when it is not text or its text is non-empty, and no send is Loading.
     * For example a Text draft with content "" gives false, while a Voice draft with null content
     * gives true. It reads currentMessage, which is not observed, so it recomputes only when
     * sendingState is set, which is why beforeSendMessage sets sendingState to its own value.
     */
    val canSendLiveData: LiveData<Boolean> = sendingState.map {
        currentMessage?.let { message ->
            message.messageType != MessageType.Text || message.content?.isNotEmpty() == true
        } == true && it !is Resource.Loading<*>
    }

    val hasCurrentMessage: LiveData<Boolean> = currentMessageLiveData.map {
        it != null
    }

    /**
     * The loaded chat, or null while loading or after an error.
     */
    val chatModelLiveData: LiveData<ChatModel?> = state.map {
        if (it is Resource.Success) it.body.chatModel else null
    }

    // Title shown in the toolbar: typing indicator first, then group members, online state or last seen time
    private val titleCombiner: (Resource<ConversationInfoModel>?, Resource<NextAutoBotReplyMessageModel>?) -> String? = { conversation, chat ->
        val autoReplyText = if (chat is Resource.Success) {
            chat.body.autoReplyText
        } else {
            null
        }
        val titleAutoReply = autoReplyText?.let { autoReply ->
            autoReply.chatModel?.let { chatModel ->
                val participantName = if (chatModel.isGroup) {
                    chatModel.name
                } else if (chatModel.name.isNullOrEmpty()) {
                    chatModel.phone
                } else {
                    chatModel.name
                }
                // A one-to-one chat uses the name, falling back to the phone when the name is null
                // or empty; a group uses its name as it is; a reply without a chatModel gives the
                // plain typing string.
                app.getString(R.string.typing_by_member, participantName)
            } ?: app.getString(R.string.typing)
        }

        titleAutoReply ?: if (conversation is Resource.Success) {
            // A typing line wins over everything; otherwise a loaded conversation gives the title
            // and anything else gives null.
            val conversationInfoModel = conversation.body
            val chatModel = conversationInfoModel.chatModel
            when {
                chatModel.isGroup -> {
                    // One display name per entry of chatModel.messages, joined with ", ";
                    // duplicates are kept.
                    val chatName = chatModel.messages.flatMap {
                        listOf(ChatUtils.getDisplayName(it))
                    }.joinToString(", ")

                    chatName
                }

                chatModel.isOnline -> app.getString(R.string.active_now)
                else -> {
                    // For an offline one-to-one chat the day comes from the last Header before the
                    // last non-received, non-header reply. For replies [Header, A, Header, B,
                    // C(received)], that reply is B at index 3, the search in subList(0, 3) finds
                    // the Header at index 2, and its time gives the day shown.
                    val messages = conversationInfoModel.replies
                    val lastFriendReply = messages.indexOfLast {
                        it.received.not() && it.messageType != MessageType.Header
                    }
                    val headerMessage = if (lastFriendReply > 0) {
                        messages.subList(0, lastFriendReply).indexOfLast {
                            it.messageType == MessageType.Header
                        }
                    } else {
                        // An index of 0 or -1 skips the search and uses index 0; a -1 from the
                        // search is also turned into 0 below.
                        0
                    }
                    val lastSeen = if (headerMessage < 0) 0 else headerMessage
                    // getOrNull covers an empty replies list, in which case the current time gives
                    // the day.
                    val displayLastSeen =
                        MessageTextLayout.formatDayLabel(app, messages.getOrNull(lastSeen)?.time ?: System.currentTimeMillis(), true)
                    // The hour and minute come from chatModel.lastSeen, not from the header
                    // message.
                    val lastTimeSeen =
                        MessageTextLayout.formatHourMinute(chatModel.lastSeen)
                    app.getString(R.string.last_seen_at, displayLastSeen, lastTimeSeen)
                }
            }
        } else {
            null
        }
    }

    /**
     * Each of the two sources gets its own combine action holding this mediator, titleCombiner and
     * both LiveData, so a change in either recomputes the title; the casts widen the types to the
     * Any-based parameters these actions take.
     */
    val titleState = MediatorLiveData<String?>().apply {
        addSource(state, CombineLiveDataAction(this as MediatorLiveData<Any?>, titleCombiner as (Any?, Any?) -> Any?, state as LiveData<Any>, chatUiState as LiveData<Any>))
        addSource(chatUiState, CombineLiveDataAltAction(this as MediatorLiveData<Any?>, titleCombiner as (Any?, Any?) -> Any?, state as LiveData<Any>, chatUiState as LiveData<Any>))
    }

    /**
     * Bound to the main looper, so autoBotRunnable runs on the main thread, where setting LiveData
     * values is allowed.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoBotRunnable = Runnable {
        // The stored reply becomes the draft that is inserted.
        currentChatModel?.let { reply -> currentMessage!!.apply { messageType = reply.messageType; content = reply.content; duration = reply.duration; imageRatio = reply.imageRatio; memberId = reply.memberId } }
        // Inserted as received with no member chat and no progress, so memberId keeps the reply's
        // value; if a send with progress is still Loading at that moment, addNewMessage returns
        // and the reply is not inserted.
        addNewMessage(true, null, false)
    }
    
    override val loading: LiveData<Boolean> get() {
        return isSendingLiveData
    }

    override val empty: LiveData<Boolean> get() {
        return isLoadingLiveData
    }

    /**
     * Drops a pending auto reply so it cannot run against this ViewModel after it is cleared.
     */
    override fun onCleared() {
        handler.removeCallbacks(autoBotRunnable)
    }

    /**
     * The guard blocks a second load while one is in progress; after Success or an error a new
     * call reloads, which handleAddTimeMessage relies on.
     */
    fun fetchData(chatId: Long) {
        if (state.value is Resource.Loading<*>) {
            return
        }
        state.value = Resource.Loading()

        viewModelScope.launch {
            chatListUseCase.getChat(chatId).collect { resource ->
                if (resource is Resource.Success) {
                    val chat = resource.body
                    // Every emission of the messages flow replaces the draft and the conversation,
                    // so text being typed is lost when the messages reload.
                    messageUseCase.getMessage(chat).collect { messages ->
                        currentMessage = Message(chat.id!!, 0L)
                        currentMessage!!.sender = chat
                        currentMessageLiveData.value = currentMessage
                        currentConversation = ConversationInfoModel(chat)
                        // selected is false after a load and set to true after an insert.
                        currentConversation!!.selected = false
                        if (messages is Resource.Success) {
                            currentConversation!!.replies.addAll(messages.body)
                        }
                        state.value = Resource.Success(currentConversation!!)
                    }
                } else {
                    // Only a failed chat load reaches here; a failed messages load still yields
                    // Success with empty replies.
                    state.emitError()
                }
            }
        }
    }

    /**
     * Here only a showProgress call sets sendingState to Loading, so calls without progress, such
     * as voice and auto reply, do not block each other.
     */
    fun addNewMessage(received: Boolean, chat: ChatModel?, showProgress: Boolean) {
        val state = sendingState.value
        if (state is Resource.Loading<Boolean>) {
            return
        }
        if (showProgress) {
            sendingState.value = Resource.Loading()
        }

        viewModelScope.launch {
            // The id is cleared before the insert, and on success the id from the insert result is
            // written back.
            currentMessage!!.received = received
            currentMessage!!.chatId = currentConversation!!.chatModel.id!!
            currentMessage!!.id = null
            // With a member chat, as from selectMember, memberId becomes that member's id;
            // otherwise it keeps its current value.
            if (chat != null) {
                currentMessage!!.memberId = chat.id!!
            }
            // The draft's flags are stored as JSON in emotion.
            currentMessage!!.emotion = gson.toJson(currentMessage!!.flags)

            when (currentMessage!!.messageType) {
                MessageType.Text -> {
                    // An empty text is rejected before any insert.
                    if (currentMessage!!.content.isNullOrEmpty()) {
                        sendingState.emitError()
                        return@launch
                    }
                }

                MessageType.Photo -> {
                    // The last argument is true when duration is greater than -1. On a non-null
                    // result the content becomes the copied file's absolute path, and a ratio of
                    // -1 leaves imageRatio as it was; on null the draft keeps its original
                    // content.
                    val propertiesModel: PhotoPreferenceModel? = async {
                        messageUseCase.copyMedia(
                            app, currentMessage!!.content!!, currentMessage!!.duration > -1L
                        )
                    }.await()
                    if (propertiesModel != null) {
                        currentMessage!!.content = propertiesModel.file!!.absolutePath
                        if (propertiesModel.ratio != -1.0.toFloat()) {
                            currentMessage!!.imageRatio = propertiesModel.ratio
                        }
                    }
                }

                else -> {

                }
            }
            // Stamped after media handling, right before the insert.
            currentMessage!!.time = getCurrentTimestamp()

            messageUseCase.insertMessage(currentMessage!!)
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            currentMessage!!.id = resource.body.toLong()
                            currentMessage!!.sender = currentConversation!!.chatModel
                            currentMessage!!.chat = chat
                            currentConversation!!.selected = true

                            val replies = currentConversation!!.replies
                            // A copy is stored so the reset below does not change the entry in
                            // replies.
                            replies.add(currentMessage!!.copy())

                            // The read-state pass runs on the Default dispatcher, and its result
                            // replaces the contents of the same replies list.
                            val result = withContext(
                                Dispatchers.Default, CalculateReadMessageState(
                                messageUseCase, currentConversation!!.chatModel, replies
                            )
                            )

                            currentConversation!!.replies.clear()
                            currentConversation!!.replies.addAll(result)

                            // Qualified because the local val state above shadows the property.
                            this@ConversationViewModel.state.value = Resource.Success(currentConversation!!)
                            // Reset the draft message for the next input
                            currentMessage!!.id = null
                            currentMessage!!.memberId = -1
                            currentMessage!!.messageType = MessageType.Text
                            // Only chatId and sender survive the reset, so the draft stays tied to
                            // this chat.
                            currentMessage!!.messageStatus = 4
                            currentMessage!!.emotion = null
                            currentMessage!!.content = null
                            currentMessage!!.received = false
                            currentMessage!!.time = 0L
                            currentMessage!!.imageRatio = 1.0F
                            currentMessage!!.duration = 0L

                            // Setting the same instance again still notifies observers.
                            currentMessageLiveData.value = currentMessage!!

                            // When the inserted message is received, the typing title is cleared.
                            if (currentConversation!!.replies.last().received) {
                                chatUiState.value = Resource.LoadingResult()
                            }
                            // This also recomputes canSendLiveData; the draft is now a Text with
                            // null content, so it becomes false.
                            sendingState.value = Resource.Success(true)
                        }

                        else -> {
                            // Any non-Success emission of the insert ends in an error state.
                            sendingState.emitError()
                        }
                    }
                }
        }
    }

    /**
     * Content is cleared so the voice draft carries no text; it is sent without progress.
     */
    fun sendVoiceMessage(duration: Long, received: Boolean) {
        currentMessage!!.messageType = MessageType.Voice
        currentMessage!!.duration = duration
        currentMessage!!.content = null
        addNewMessage(received, null, false)
    }

    fun fetchAutoBotMessage(received: Boolean, messageType: MessageType?) {
        viewModelScope.launch {
            // With auto reply off, chatUiState still becomes Success with a null reply, so the
            // title falls back to the conversation title and nothing is scheduled.
            if (xSharedPreference.getBooleanValue("key_AutoReply").not()) {
                currentChatModel = null
                chatUiState.value = Resource.Success(
                    NextAutoBotReplyMessageModel(null, received, messageType)
                )
                return@launch
            }
            // Each emission replaces currentChatModel and republishes it; a non-null reply turns
            // the title into a typing line.
            chatBotUseCase.getAutoReplyMessage(currentConversation!!.chatModel)
                .collect { resource ->
                    currentChatModel = if (resource is Resource.Success) {
                        resource.body
                    } else {
                        null
                    }
                    chatUiState.value = Resource.Success(
                        NextAutoBotReplyMessageModel(currentChatModel, received, messageType)
                    )
                }
            // Runs after the flow completes. A reply is scheduled only when the caller's message
            // is not received, the last reply is not received and a reply exists; removing
            // callbacks first keeps at most one pending, fired after a random delay between 2000
            // and 4000 ms.
            if (received.not() && currentConversation!!.replies.last().received.not() && currentChatModel != null) {
                handler.removeCallbacks(autoBotRunnable)
                handler.postDelayed(
                    autoBotRunnable, ChatUtils.randomInt(2000, 4000).toLong()
                )
            }
        }
    }

    /**
     * After a non-header last reply the new time is that reply's time plus 10 to 60 seconds: a
     * last time of 55,500,000 with a random 30 gives 55,530,000. Otherwise the result is the
     * offset since today's midnight, not an epoch time.
     */
    fun getCurrentTimestamp(): Long {
        return currentConversation?.let {
            if (it.replies.isNotEmpty() && it.replies.last().messageType != MessageType.Header) {
                it.replies.last().time + (ChatUtils.randomInt(10, 60) * 1000L)
            } else {
                calendar.timeInMillis = System.currentTimeMillis()
                // The offset since midnight, with seconds dropped. For example, 3:25 PM gives
                // 15*3600 + 25*60 = 55500 s, which is 55,500,000 ms.
                val seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                seconds.toLong() * 1000
            }
        } ?: run {
            // Without a conversation, the same midnight offset is used.
            calendar.timeInMillis = System.currentTimeMillis()
            val seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
            seconds.toLong() * 1000
        }
    }


    // The names the screen and its listener classes use for the members above.
    val conversation: ConversationInfoModel? get() = currentConversation
    /**
     * draftMessage and pendingMessage both return the same draft as currentMessage.
     */
    val draftMessage: Message? get() = currentMessage
    val pendingMessage: Message? get() = currentMessage
    val messageLiveData: MutableLiveData<Message?> get() = currentMessageLiveData
    /**
     * This is the mutable state itself, so writes through it change the conversation every
     * observer sees.
     */
    val conversationData: MutableLiveData<Resource<ConversationInfoModel>> get() = state
    val messageUpdates: MutableLiveData<Resource<MessageWindow>> get() = uploadState
    val reactionUpdate: MutableLiveData<Resource<MessageWindow>> get() = uploadState
    /**
     * Exposed read-only as captureState.
     */
    val captureResult = MutableLiveData<Resource<String>>(Resource.LoadingResult())
    val captureState: LiveData<Resource<String>> get() = captureResult
    /**
     * SelectChat, receiveMessage, messageStatusChanged and messageHandler are read-only views of
     * state, sendingState, uploadState and errorState.
     */
    val SelectChat: LiveData<Resource<ConversationInfoModel>> get() = state
    val receiveMessage: LiveData<Resource<Boolean>> get() = sendingState
    val messageStatusChanged: LiveData<Resource<MessageWindow>> get() = uploadState
    val messageHandler: LiveData<Resource<String>> get() = errorState
    val context: PrankApp get() = app
    val chatUseCase: ChatFlowUseCase get() = chatListUseCase
    val captureUseCase: ChatPreferenceUseCase get() = photoUseCase

    /**
     * loadConversation and connectSocket both just call fetchData, so its Loading guard covers all
     * three.
     */
    fun loadConversation(chatId: Long) = fetchData(chatId)

    fun connectSocket(chatId: Long) = fetchData(chatId)

    /**
     * sendMessage and selectMember both reach addNewMessage; selectMember requires a chat, which
     * sets memberId.
     */
    fun sendMessage(received: Boolean, chat: ChatModel?, showProgress: Boolean) =
        addNewMessage(received, chat, showProgress)

    fun selectMember(received: Boolean, chat: ChatModel, showProgress: Boolean) =
        addNewMessage(received, chat, showProgress)

    /**
     * requestNextMessage and addMessage both just call fetchAutoBotMessage.
     */
    fun requestNextMessage(received: Boolean, messageType: MessageType?) =
        fetchAutoBotMessage(received, messageType)

    fun addMessage(received: Boolean, messageType: MessageType?) =
        fetchAutoBotMessage(received, messageType)

    fun addVoiceMessage(duration: Long, received: Boolean) = sendVoiceMessage(duration, received)

    /**
     * Keeps the typed text in the draft and re-evaluates whether it can be sent.
     */
    fun beforeSendMessage(text: String) {
        currentMessage?.content = text
        // Setting the current value again makes canSendLiveData recompute for the new text.
        sendingState.value = sendingState.value
    }

    /**
     * The time of the last reply, handed to the call screen.
     */
    fun getMembers(): Long = currentConversation?.replies?.lastOrNull()?.time ?: 0L

    fun captureBitmap(bitmap: Bitmap?) {
        // The coroutine is given this ViewModel and invoked inside viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { CaptureBitmapCoroutine(bitmap, this@ConversationViewModel)() }
    }

    fun handleDeleteMessage(messages: List<Message>) {
        viewModelScope.launch { DeleteMessagesCoroutine(this@ConversationViewModel, messages)() }
    }

    fun unBlockFriend() {
        viewModelScope.launch { UnblockCoroutine(this@ConversationViewModel)() }
    }

    fun updateReaction(message: Message, reaction: Reaction) {
        // indexOf uses the message's equals, so a message not in replies, or a missing
        // conversation, gives -1 and nothing happens; the coroutine gets the position, not the
        // message.
        val index = currentConversation?.replies?.indexOf(message) ?: -1
        if (index < 0) return
        viewModelScope.launch { UpdateReactionCoroutine(this@ConversationViewModel, index, reaction)(this) }
    }

    /**
     * A header was added or changed by the time picker: the conversation is read again.
     */
    fun handleAddTimeMessage(time: Any?) {
        // Reloads the conversation by its chat id, which also replaces the draft; without a loaded
        // conversation nothing happens.
        currentConversation?.chatModel?.id?.let { fetchData(it) }
    }
}
