package app.chat.create;

import androidx.lifecycle.w_2;

import app.ads.AdsDialogFragment;
import com.jalmelia.fakeimess.ui.screen.homeapp.MainScreen;

/**
 * Same pattern as ObserverAction, but with only two named kinds.
 */
public final class ScreenObserver implements w_2 {

  public final int kind;
  public final kf.l_2 callback;

  public ScreenObserver(int kind, kf.l_2 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void d(Object obj) {
    int kind = this.kind;
    kf.l_2 callback = this.callback;

    switch (kind) {
      case 0: {
        int clinit = CreateChatFragment.clinit;
        lf.i_2.f(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
        case 1: {
            int clinit = MainScreen.clinit;
            lf.i_2.f(callback, "$tmp0");
            callback.invoke(obj);
            break;
        }
      // Any kind other than 0 or 1 goes here.
      default: {
        int clinit = AdsDialogFragment.clinit;
        lf.i_2.f(callback, "$tmp0");
        callback.invoke(obj);
        break;
      }
    }
  }

}
