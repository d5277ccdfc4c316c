/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each emitted
 * value, null included, to callback unchanged and ignores what invoke returns. kind only chooses
 * which switch case runs, and no value of kind changes the outcome.
 */
package app.chat.create;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import app.ads.AdsDialogFragment;
import chat.friendlist.coroutines.ChatListFragment;
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListFragment;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;

public final class ObserverAction implements Observer {

  public final int kind;
  /**
   * Must not be null; the null check runs on each change, so a null callback throws on the first
   * emitted value rather than at construction.
   */
  public final Function1 callback;

  public ObserverAction(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    Function1 callback = this.callback;

    // Every branch forwards obj to the callback in the same way.
    switch (kind) {
      case 0: {
        // Throws before invoke if callback is null, so obj is never delivered in that case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
      case 1: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
      case 2: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
      case 3: {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
      case 4: {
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
