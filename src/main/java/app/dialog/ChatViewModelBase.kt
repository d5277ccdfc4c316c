/*
 * Base view model for a chat screen that derives all its LiveData from the inherited state stream.
 * Empty means the state is not a Success, loading means the state is Loading, and the shown chat
 * is the Success data or, failing that, the chatModel field.
 */
package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.mapper.VisibilityMapper
import app.result.Resource
import app.state.StateViewModel
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel

abstract class ChatViewModelBase(app: PrankApp) : StateViewModel<ChatModel>() {
    
    @JvmField
    var chatModel: ChatModel? = null

    /** Java readers use both the field and this getter. */
    fun getChatModel(): ChatModel? = chatModel
    
    abstract fun refresh()
    
    abstract fun isSendEnabled(): Boolean
    
    final override val empty: LiveData<Boolean> get() {
        return isEmpty
    }
    
    final override val loading: LiveData<Boolean> get() {
        return isSending
    }
    
    /**
     * For a non-Success state this emits whatever chatModel holds at that moment, which may still
     * be null.
     */
    val chatLive: LiveData<ChatModel?> = this.state.map { (it as? Resource.Success<ChatModel>)?.data ?: chatModel }
    
    val isEmpty: LiveData<Boolean> = this.state.map { it !is Resource.Success }
    
    val isSending: LiveData<Boolean> = this.state.map { it is Resource.Loading }
    
    val isVisibleLive: LiveData<Boolean> = this.state.map(VisibilityMapper(this))
}
