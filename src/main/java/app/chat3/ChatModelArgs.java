/*
 * Reads the ChatModel Parcelable stored under "Key_DATA" in a Bundle, checked against its class.
 */
package app.chat3;

import android.os.Bundle;

import com.tormetix.model.local.ChatModel;

public final class ChatModelArgs {

    public static ChatModel getChatModel(Bundle bundle){
        return bundle.getParcelable("Key_DATA", ChatModel.class);
    }

}
