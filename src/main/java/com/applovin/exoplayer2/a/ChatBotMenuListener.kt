/*
 * Toolbar menu handler for the chat-bot screen. For the save item it marks the view model's save
 * state as Loading, then launches saveChat in viewModelScope, so the save is cancelled when that
 * view model is cleared.
 */
package com.applovin.exoplayer2.a

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.chat2.saveChat
import app.result.Resource
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import kotlinx.coroutines.launch

/**
 * The app branch of the R8-merged r_2.java (left out of the build: javac rejects its package):
 * the chat-bot editor's toolbar handler. Save starts only when no save is running.
 */
class ChatBotMenuListener(private val c: Any) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The cast runs before the item check, so a c of any other type throws for every menu
        // item, not only save.
        val chatBotScreen = c as ChatBotScreen
        if (menuItem.itemId == R.id.action_save) {
            val viewModel = chatBotScreen.viewModel
            val saveState = viewModel.saveStateLiveData
            // Loading is set before the launch, so a second tap sees it and starts no second save.
            if (saveState.value !is Resource.Loading) {
                saveState.value = Resource.Loading()
                viewModel.viewModelScope.launch { viewModel.saveChat(this) }
            }
        }
        // Every item counts as handled, even when it is not the save action.
        return true
    }
}
