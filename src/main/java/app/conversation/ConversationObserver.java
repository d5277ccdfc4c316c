/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so each emitted value goes
 * straight to the callback. Both branches of the switch make the same call, so the value of kind
 * does not change what happens.
 */
package app.conversation;

import androidx.lifecycle.Observer;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ConversationObserver(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                // Throws if the callback is null, before any call is attempted. The callback's
                // return value is discarded.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
        }
    }
}
