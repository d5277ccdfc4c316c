/*
 * Passes each value emitted by a LiveData straight to a Kotlin one-argument function. The kind
 * field is stored, but both branches of the switch make the same call.
 */
package app.conversation;

import androidx.lifecycle.Observer;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import detail.photo.DetailPhotoFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public SecondaryObserver(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0:
                // Fails with an exception when the callback is null, before invoking it with the
                // emitted value. The callback's result is ignored.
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
