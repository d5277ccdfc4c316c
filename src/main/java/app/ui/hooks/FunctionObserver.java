/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each changed value goes straight
 * to the callback, whatever the kind, and the callback's return value is ignored.
 */
package app.ui.hooks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer<Object> {
    public final int kind;
    public final Function1 callback;
    public FunctionObserver(int kind, Function1 callback) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 serves the date-time picker, any other kind the audio call screen.
        switch (kind) {
            case 0:
                callback.invoke(value);
                break;
            default:
                callback.invoke(value);
                break;
        }
    }
}
