/*
 * Adds no behavior of its own: the video call state and actions come from BaseCallingViewModel,
 * which gets these four dependencies as passed.
 */
package com.jalmelia.fakeimess.ui.screen.call.video

import app.calling.BaseCallingViewModel
import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import messages.ChatFlowUseCase
import messages.MessageUseCase

class VideoCallViewModel(
    gson: Gson,
    prankApp: PrankApp,
    chatListUseCase: ChatFlowUseCase,
    messageUseCase: MessageUseCase
) : BaseCallingViewModel(gson, prankApp, chatListUseCase, messageUseCase) {
}
