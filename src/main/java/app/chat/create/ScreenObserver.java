/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each emitted value
 * unchanged. The three cases for kind all check callback and invoke it in the same way, so kind
 * does not change what happens.
 */
package app.chat.create;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import app.ads.AdsDialogFragment;
import com.jalmelia.fakeimess.ui.screen.homeapp.MainScreen;

public final class ScreenObserver implements Observer {

  public final int kind;
  /**
   * Checked for null only when a value arrives, so a null callback fails on the first onChanged
   * call.
   */
  public final Function1 callback;

  public ScreenObserver(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    Function1 callback = this.callback;

    switch (kind) {
      case 0: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
        case 1: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(obj);
            break;
        }
      default: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
    }
  }

}
