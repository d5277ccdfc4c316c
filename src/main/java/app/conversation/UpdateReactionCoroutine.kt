/*
 * Coroutine body that toggles one reaction of one message and saves it. The reaction list is
 * stored as JSON in reactionText and written through the repository. ReactionCollector then
 * recomputes position types and publishes a MessageWindow to reactionUpdate, which
 * ReactionUpdateObserver applies to the adapter. The conversation must be loaded and messageIndex
 * must be within range.
 */
package app.conversation

import chat.model.Reaction
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import messages.MessageIndex
import reaction.MessageWindow
import app.result.Resource

class UpdateReactionCoroutine(
    private val conversationModel: ConversationViewModel,
    private val messageIndex: Int,
    private val reactionType: Reaction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = conversationModel.conversation!!

        // Reactions are indexed by enum ordinal, so the list needs one entry for each Reaction
        // value.
        val reactionList = info.messages[messageIndex].reactions
        // Flips the flag, so a true entry becomes false and a false entry becomes true.
        reactionList[reactionType.ordinal] = !info.messages[messageIndex].reactions[reactionType.ordinal]

        // Update messages state locally
        val targetMessage = info.messages[messageIndex]
        // The whole list is serialized with the view model's Gson, which keeps reactionText in
        // step with the flags.
        targetMessage.reactionText = conversationModel.gson.toJson(reactionList)

        // Write the message back through the repository
        conversationModel.messageUseCase.repository.updateMessage(targetMessage)
            .collect(ReactionCollector(conversationModel, messageIndex))
    }

    /**
     * Reads the message by index from the conversation again once the repository reports success.
     */
    class ReactionCollector(
        private val conversationModel: ConversationViewModel,
        private val messageIndex: Int
    ) : FlowCollector<Resource<*>> {

        /**
         * Emissions that are not Success are ignored, so a failed write publishes no update.
         */
        override suspend fun emit(value: Resource<*>) {
            if (value is Resource.Success<*>) {
                val info = conversationModel.conversation!!
                val targetMessage = info.messages[messageIndex]
                // Position type depends on the neighbouring messages, so it is recomputed from the
                // full list.
                targetMessage.positionType = MessageIndex.positionType(messageIndex, info.messages)

                val messageWindow: MessageWindow
                // For messageIndex 3 the window starts at 2 and holds messages 2 and 3; for index
                // 0 it holds message 0 alone.
                if (messageIndex > 0) {
                    val nextInfo = info.messages[messageIndex - 1]
                    nextInfo.positionType = MessageIndex.positionType(messageIndex - 1, info.messages)
                    messageWindow = MessageWindow(
                        messageIndex - 1,
                        listOf(nextInfo, targetMessage)
                    )
                } else {
                    messageWindow = MessageWindow(
                        messageIndex,
                        listOf(targetMessage)
                    )
                }

                // Publish the changed message range
                conversationModel.reactionUpdate.setValue(Resource.Success(messageWindow))
            }
        }
    }
}
