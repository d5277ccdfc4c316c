/*
 * Entry point that BaseHiltFragment casts its generated component to in order to inject a
 * ConversationScreen.
 */
package app.conversation;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

public interface ConversationScreenInjector {
    void inject(ConversationScreen conversationscreen);
}
