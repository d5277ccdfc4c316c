/*
 * Tracks one call screen: fetchCallingModel loads the caller and member chats, combines them into
 * a CallingModel and publishes it through the inherited state, which the derived LiveData fields
 * read. Each Success schedules a main-thread runnable that sets elapsedSeconds once a second, and
 * elapsedText formats that count as minutes and seconds. The counter stops once callEnded holds
 * true and is cancelled in onCleared. addCallingMessage runs addNewMessage on the view model
 * scope.
 */
package app.calling

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calling.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.calling2.CallingModel
import app.result.Resource
import app.state.StateViewModel
import com.applovin.exoplayer2.e.ResultStates
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import messages.ChatFlowUseCase
import messages.MessageUseCase

/**
 * Holds the call screen state and drives a once-per-second elapsed-time counter that runs only
 * until callEnded turns true.
 */
abstract class BaseCallingViewModel(
    val gson: Gson,
    protected val app: PrankApp,
    protected val chatListUseCase: ChatFlowUseCase,
    val messageUseCase: MessageUseCase,
) : StateViewModel<CallingModel>() {
    /**
     * Holds the last collected value, including null when the caller chat is not a Success, so
     * readers must handle null.
     */
    var callingModel: CallingModel? = null
        protected set
    /**
     * Read by the tick runnable; a null value counts as not ended, since the check compares
     * against true.
     */
    val callEnded = MutableLiveData<Boolean>(false)

    open val showLoading = state.map { it is Resource.Loading<*> }
    open val showError = state.map { it is Resource.CallEnded<*> }
    val showContent = state.map { it is Resource.Success<*> }
    /**
     * Null until the state is a Success, and also when the chat has no avatar.
     */
    open val avatarState =
        state.map { (it as? Resource.Success)?.data?.chatModel?.avatar }
    val nameText = state.map { (it as? Resource.Success)?.data?.chatModel?.name }
    /**
     * Zero means no tick has run yet; it is set once and never reset, so a later successful fetch
     * keeps counting from the first start.
     */
    var lastTick = 0L
    val elapsedSeconds = MutableLiveData(lastTick)
    /**
     * Example: 125 seconds gives 2 minutes and 5 seconds, shown as 2:05; 45 seconds gives 0:45.
     */
    val elapsedText = Transformations.map(elapsedSeconds) {
        val min = it / 60
        val sec = it % 60
        val minInt = min.toInt()
        if (minInt > 0) {
            "%d:%02d".format(minInt, sec.toInt())
        } else {
            "0:%02d".format(sec.toInt())
        }
    }
    /**
     * The base class's loading and empty flags reuse the Loading and CallEnded checks.
     */
    override val loading: LiveData<Boolean>
        get() = showLoading
    override val empty: LiveData<Boolean>
        get() = showError
    /**
     * Bound to the main looper, so the runnable's LiveData.value writes happen on the main thread,
     * which setValue requires.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Starts idle (the shared state holder starts as Loading), so the first fetch is not
        // taken for one already running.
        state.value = Resource.Idle()
    }
    /**
     * The first tick records the start time, so elapsed time counts from then, not from model
     * load. The runnable reposts itself until callEnded is true; then it stops.
     */
    private val tickRunnable: Runnable = Runnable {
        if (true != callEnded.value) {
            val curr = SystemClock.elapsedRealtime()
            if (lastTick == 0L) {
                lastTick = curr
            }
            // Integer division floors, so 1999 ms after the first tick shows 1. The first tick
            // runs one second after load and shows 0.
            val diff = curr - lastTick
            val sec = ((diff / 1000))
            elapsedSeconds.value = sec
            mainHandler.postDelayed(tickRunnable, 1000L)
        }
    }

    override fun onCleared() {
        // Removes the pending tick so it does not run after the view model is gone.
        mainHandler.removeCallbacks(tickRunnable)
    }

    /** Logs the call as a message; callEnded turns true once it is stored. */
    fun addCallingMessage() {
        viewModelScope.launch { addNewMessage() }
    }

    fun fetchCallingModel(argument: CallingArgument) {
        // A fetch is not started while one is Loading; Idle, Success or failed states allow a new
        // one.
        if (state.value !is Resource.Loading<*>) {
            state.value = Resource.Loading()
            viewModelScope.launch {
                val callerChat = chatListUseCase.getChat(argument.chatId)
                val receiverChat = chatListUseCase.getChat(argument.memberId)
                // combine emits again whenever either chat flow emits, so the model is rebuilt on
                // every chat update; the member is null when the member chat is not a Success.
                callerChat.combine(receiverChat) { caller, receiver ->
                    if (caller is Resource.Success) {
                        // A Success caller must carry data; null data throws here.
                        CallingModel(
                            chatModel = caller.data!!,
                            member = if (receiver is Resource.Success) receiver.data else null,
                            isReceived = argument.isReceived,
                            messageType = argument.messageType,
                            lastMessageTime = argument.lastMessageTime,
                        )
                    } else null
                }.collect { value ->
                    callingModel = value
                    if (value != null) {
                        state.value = Resource.Success(value)
                        // Removing before posting leaves at most one tick pending, even when chat
                        // updates bring several Success values.
                        mainHandler.removeCallbacks(tickRunnable)
                        mainHandler.postDelayed(tickRunnable, 1000L)
                    } else ResultStates.postFailed(null, state)
                }
            }
        }
    }
}
