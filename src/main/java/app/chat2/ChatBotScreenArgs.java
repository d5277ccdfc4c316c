/*
 * Holds the navigation arguments for the chat bot screen. There is one required argument, a
 * ChatModel stored under the key "chatModel". fromBundle reads and checks that entry, then stores
 * it in a map. The getter, equality, hash and string forms all read from that same map.
 */
package app.chat2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.tormetix.model.local.ChatModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ChatBotScreenArgs implements NavArgs {
    /**
     * Keyed by argument name; on an instance fresh from fromBundle the "chatModel" key is always
     * present and non-null.
     */
    public final HashMap arguments = new HashMap();

    public static ChatBotScreenArgs fromBundle(Bundle bundle) {
        ChatBotScreenArgs __result = new ChatBotScreenArgs();
        // The class loader must be set before bundle.get so that a ChatModel stored as a
        // Parcelable or Serializable can be rebuilt.
        bundle.setClassLoader(ChatBotScreenArgs.class.getClassLoader());
        if (bundle.containsKey("chatModel")) {
            // Depends only on ChatModel's type, so it gives the same answer on every call.
            if (Parcelable.class.isAssignableFrom(ChatModel.class) || Serializable.class.isAssignableFrom(ChatModel.class)) {
                ChatModel chatModel = (ChatModel) bundle.get("chatModel");
                if (chatModel == null) {
                    throw new IllegalArgumentException("Argument \"chatModel\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("chatModel", chatModel);
            } else {
                throw new UnsupportedOperationException(ChatModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"chatModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final ChatModel getChatModel() {
        return (ChatModel) arguments.get("chatModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChatBotScreenArgs that = (ChatBotScreenArgs) object;
        if (arguments.containsKey("chatModel") != that.arguments.containsKey("chatModel")) {
            return false;
        }
        if (getChatModel() != null ? !getChatModel().equals(that.getChatModel()) : that.getChatModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null model this yields 31; otherwise it yields 31 plus the model's hash.
        result = 31 * result + (getChatModel() != null ? getChatModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatBotScreenArgs{" +
                "chatModel=" + getChatModel() +
                "}";
    }
}
