/*
 * Adapts a Kotlin Function1 to a lifecycle Observer, passing each value that reaches onChanged
 * straight to the callback. The kind chooses among six branches. Each branch reads its own screen
 * constant and then runs the same null check and invoke, so every branch forwards the value in the
 * same way.
 */
package app.ui.listeners;

import app.ads.AdsDialogFragment;

import androidx.lifecycle.Observer;

import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;

import chat.friendlist.coroutines.ChatListFragment;

import kotlin.jvm.functions.Function1;

import app.ui.hooks.DateTimePickerFragment;

import pickphoto.PickPhotoDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserverDispatcherAlt implements Observer
{
  public final int kind;
  public final Function1 callback;
  
  /**
   * Kinds 0 to 4 have their own case; any other value, negatives included, takes the default
   * branch.
   */
  public FragmentObserverDispatcherAlt(int kind, Function1 callback)
  {
    this.kind = kind;
    this.callback = callback;
  }
  
  @Override
  public final void onChanged(Object t)
  {
    int i = kind;
    Function1 handler = callback;
	int initialState;
	int defaultValue;
	int initialIndex;
	int defaultPosition;
	int requestCode;
	int defaultCode;
	switch (i){
	  case 0:
	    initialState = CreateMemberFragment.INITIAL_STATE;
	    // A null callback is only caught here, when a value arrives, because the constructor
	    // stores it without checking.
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	  case 1:
	    defaultValue = DateTimePickerFragment.DEFAULT_VALUE;
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	  case 2:
	    initialIndex = PickPhotoDialogFragment.INITIAL_INDEX;
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	  case 3:
	    defaultPosition = ChatListFragment.DEFAULT_POSITION;
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	  case 4:
	    requestCode = MyPhotoScreen.REQUEST_CODE;
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	  default:
	    defaultCode = AdsDialogFragment.DEFAULT_CODE;
	    Intrinsics.checkNotNullParameter(handler, "$tmp0");
	    handler.invoke(t);
	    return;
	}
  }
}
