/*
 * Adds no behaviour of its own: it passes its Gson, app and use-case dependencies straight to
 * BaseCallingViewModel, whose state and callEnded LiveData AudioCallFragment observes.
 */
package com.jalmelia.fakeimess.ui.screen.call.audio

import app.calling.BaseCallingViewModel
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import messages.ChatFlowUseCase
import messages.MessageUseCase

class AudioCallViewModel(
    gson: Gson,
    prankApp: PrankApp,
    chatListUseCase: ChatFlowUseCase,
    messageUseCase: MessageUseCase
) : BaseCallingViewModel(gson, prankApp, chatListUseCase, messageUseCase)
