/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so each emitted value is handed unchanged to
 * the function.
 */
package app.ui.base2;

import androidx.lifecycle.Observer;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


public final class LambdaObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public LambdaObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // Every kind, including values outside 0 to 2, ends the same way. A null function throws
        // from checkNotNullParameter; otherwise the value is passed through and the function's
        // result is dropped.
        switch (kind) {
            case 0: {
                int type = PickMemberFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 1: {
                int type = ConversationScreen.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            case 2: {
                int type = 0;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                return;
            }
        }
    }
}
