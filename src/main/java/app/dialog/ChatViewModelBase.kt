package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.l0_2
import app.mapper.VisibilityMapper
import app.state.StateViewModel
import com.applovin.exoplayer2.g0_2
import com.applovin.exoplayer2.h0_2
import com.applovin.exoplayer2.k0_2
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel

/**
 * Exposes parts of the ChatModel state as separate LiveData values, each derived from the same
 * state source.
 */
abstract class ChatViewModelBase(app: PrankApp) : StateViewModel<ChatModel>() {
    
    var chatModel: ChatModel? = null
    
    abstract fun refresh()
    
    abstract fun isSendEnabled(): Boolean
    
    /**
     * The base class's empty and loading signals come from the mapped values below.
     */
    final override fun getEmpty(): LiveData<Boolean> {
        return isEmpty
    }
    
    final override fun getLoading(): LiveData<Boolean> {
        return isSending
    }
    
    /**
     * These mapped values update whenever state changes; isVisibleLive's mapper also takes this
     * view model.
     */
    val chatLive: LiveData<ChatModel> = l0_2.i(this.state, k0_2(7))
    
    val isEmpty: LiveData<Boolean> = l0_2.i(this.state, g0_2(5))
    
    val isSending: LiveData<Boolean> = l0_2.i(this.state, h0_2(4))
    
    val isVisibleLive: LiveData<Boolean> = l0_2.i(this.state, VisibilityMapper(this))
}
