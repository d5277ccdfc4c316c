/*
 * Adapts a Kotlin Function1 to a lifecycle Observer, so each value delivered to onChanged is
 * passed unchanged to the callback. The kind selects one of five branches. Each branch reads a
 * different screen constant, then runs the same null check and invoke.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashScreen;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;

import chat.friendlist.coroutines.ChatListFragment;

import kotlin.jvm.functions.Function1;

import app.ui.hooks.DateTimePickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserverDispatcher implements Observer
{
  public final int kind;
  public final Function1 callback;
  
  /**
   * type is stored as kind; any value outside 0 to 3 takes the default branch.
   */
  public FragmentObserverDispatcher(int type, Function1 callback)
  {
    kind = type;
    this.callback = callback;
  }
  
  @Override
  public final void onChanged(Object t)
  {
    int i = kind;
    Function1 handler = callback;
	int initialState;
	int defaultValue;
	int zeroValue;
	int defaultPosition;
	int requestCode;

	switch (i){
	case 0:
	  initialState = CreateMemberFragment.INITIAL_STATE;
	  // The callback is checked on each delivered value rather than in the constructor, so a null
	  // callback only fails once the first value arrives.
	  Intrinsics.checkNotNullParameter(handler, "$tmp0");
	  handler.invoke(t);
	  return;
	case 1:
	  defaultValue = DateTimePickerFragment.DEFAULT_VALUE;
	  Intrinsics.checkNotNullParameter(handler, "$tmp0");
	  handler.invoke(t);
	  return;
	case 2:
	  zeroValue = PrankSplashScreen.ZERO_VALUE;
	  Intrinsics.checkNotNullParameter(handler, "$tmp0");
	  handler.invoke(t);
	  return;
	case 3:
	  defaultPosition = ChatListFragment.DEFAULT_POSITION;
	  Intrinsics.checkNotNullParameter(handler, "$tmp0");
	  handler.invoke(t);
	  return;
	default:
	  requestCode = MyPhotoScreen.REQUEST_CODE;
	  Intrinsics.checkNotNullParameter(handler, "$tmp0");
	  handler.invoke(t);
	  return;
}
}
}
