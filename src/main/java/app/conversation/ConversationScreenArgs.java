/*
 * Holds the navigation arguments for the conversation screen, read from a Bundle in which chatId
 * is required. Equality, hashing and the text form all depend on that one long value.
 */
package app.conversation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ConversationScreenArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ConversationScreenArgs fromBundle(Bundle bundle) {
        ConversationScreenArgs conversationScreenArgs = new ConversationScreenArgs();
        // The class loader is set before any key is read, so the bundle unpacks with this app's
        // classes.
        bundle.setClassLoader(ConversationScreenArgs.class.getClassLoader());
        if (bundle.containsKey("chatId")) {
            conversationScreenArgs.arguments.put("chatId", Long.valueOf(bundle.getLong("chatId")));
            return conversationScreenArgs;
        }
        // Reached when the bundle lacks chatId; no default is supplied, so construction fails.
        throw new IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue");
    }

    public final long getChatId() {
        return ((Long) arguments.get("chatId")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ConversationScreenArgs.class == obj.getClass()) {
            ConversationScreenArgs conversationScreenArgs = (ConversationScreenArgs) obj;
            // Two instances differ if only one of them holds chatId; otherwise the two ids are
            // compared.
            if (arguments.containsKey("chatId") != conversationScreenArgs.arguments.containsKey("chatId")) {
                return false;
            }
            return getChatId() == conversationScreenArgs.getChatId();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, chatId
        // 5 gives 5 ^ 0 = 5, so the hash is 31 + 5 = 36.
        return 31 + ((int) (getChatId() ^ (getChatId() >>> 32)));
    }

    @Override
    public final String toString() {
        return "ConversationScreenArgs{chatId=" + getChatId() + "}";
    }
}
