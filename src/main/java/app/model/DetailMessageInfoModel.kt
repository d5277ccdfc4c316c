/*
 * Holds a ChatModel and a Message together as one data-class value.
 */
package app.model

import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message

data class DetailMessageInfoModel(val chatModel: ChatModel,val message: Message)
{}
