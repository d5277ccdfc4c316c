package app.chat2

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.binding.ChatBotBaseBinding

/** The chat-bot editor's bound views under the names its screen code uses. */
val ChatBotBaseBinding.toolbar: Toolbar get() = toolBar

/**
 * Both names alias fields of the generated binding. Renaming the layout ids means updating these
 * getters.
 */
val ChatBotBaseBinding.edTextMessage: EditText get() = messageEdit

/** Replies of a group chat get a sender picked from its members. */
val com.tormetix.model.local.ChatModel.isGroup: Boolean get() = groupChat
