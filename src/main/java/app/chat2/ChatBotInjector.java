/*
 * Declares the hook through which a ChatBotScreen receives its dependencies.
 */
package app.chat2;

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;

public interface ChatBotInjector {
    public abstract void injectChatBotScreen(ChatBotScreen chatBotScreen);
}
