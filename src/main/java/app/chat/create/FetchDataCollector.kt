/*
 * Receives each chat Resource from the create-chat flow, stores a chat model on the view model and
 * posts a Success through its result. Status 4 swaps the fetched value for a newly built chat; any
 * other value is taken as Success and passed on unchanged, so the stored chat and posted result
 * match.
 */
package app.chat.create

import app.util.ChatUtils
import app.result.Resource
import com.jalmelia.fakeimess.ui.dialog.chat.creatchat.CreateChatViewModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector

class FetchDataCollector(
    private val model: CreateChatViewModel,
    private val edit: Boolean,
// sourceFile:"com/jalmelia/fakeimess/ui/dialog/chat/creatchat/CreateChatViewModel.kt"

    ) : FlowCollector<Resource<ChatModel>> {
    override suspend fun emit(value: Resource<ChatModel>) {
        // status 4: start a fresh chat instead of using the fetched one
        if (value.status == 4){
            // Built with the edit flag, a value from ChatUtils.randomInt(0, 15) and the current
            // time in milliseconds.
            val chatModel = ChatModel(
                null,
                null,
                null,
                null,
                false,
                edit,
                -1L,
                ChatUtils.randomInt(0, 15),
                false,
                true,
                0L,
                System.currentTimeMillis()
            )
            model.chatModel = chatModel
            model.result.postValue(Resource.Success(chatModel))

        }else{
            model.chatModel = (value as Resource.Success<ChatModel>).data
            model.result.postValue(value)
        }
    }
}
