/*
 * Collects getChat(chatId) and hands each emission to a FetchDataCollector that updates the view
 * model.
 */
package app.chat.create

import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel

suspend fun fetchData(model:CreateChatViewModel, chatId:Long, edit:Boolean) {

    model.chatFlowUseCase.getChat(chatId).collect(FetchDataCollector(model, edit))
}
