/*
 * Handles clicks for several screens, choosing the action by an integer kind given at construction
 * and casting the stored fragment to the matching screen type. The actions are refreshing and
 * closing the member dialog, opening a 24-hour time picker seeded from the message being edited,
 * returning the chosen sticker, adding a calling message and running a conversation action.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;


import app.model.ChatListUiState;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import editmessage.EditMessageDialog;
import editmessage.TimePickedListener;

import sticker.AssetSticker;

import app.dialog.picker.PickStickerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;


import app.ui.sticker.StickerPickAdapter;

public final class FragmentClickHandler implements View.OnClickListener
{
  public final int kind;
  public final Fragment fragment;
  
  public FragmentClickHandler(int kind, Fragment fragment)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    int i = kind;
    Fragment target = fragment;
    switch (i){
	case 0:
	  CreateMemberFragment createMemberFragment = (CreateMemberFragment) target;
	  Intrinsics.checkNotNullParameter(createMemberFragment, "this$0");
	  createMemberFragment.getViewModel().refresh();
	  createMemberFragment.dismiss();
	  return;
	case 1:
	  EditMessageDialog editMessageDialog = (EditMessageDialog) target;
	  Intrinsics.checkNotNullParameter(editMessageDialog, "this$0");
	  // The time is kept in a mutable holder that is shared with TimePickedListener, so the
	  // listener works on the same value the picker was opened with.
	  LongRef timeRef = new LongRef();
	  ChatListUiState uiState = editMessageDialog.getViewModel().getUiState();
	  // Throws if the view model has no UI state yet, so the picker never opens without a message.
	  Intrinsics.checkNotNull(uiState);
	  timeRef.element = uiState.message.getTime();
	  // A negative time is clamped to 0, which opens the picker at 00:00.
	  if (timeRef.element < 0L) {
	    timeRef.element = 0L;
	  }
	  TimePickedListener timeListener = new TimePickedListener(timeRef, editMessageDialog);
	  long seconds = timeRef.element / 1000;
	  // Hours are reduced modulo 24, so a time of a day or more still gives an hour from 0 to 23.
	  int hours = (int) ((seconds / 3600) % 24);
	  // Example: 5,430,000 ms gives 5430 s, so hours = 5430 / 3600 = 1 and minutes = (5430 / 60) %
	  // 60 = 90 % 60 = 30. Leftover seconds are dropped.
	  int minutes = (int) ((seconds / 60) % 60);
	  // The final true opens the dialog in 24-hour mode, which matches the 0 to 23 hour computed
	  // above.
	  TimePickerDialog timePickerDialog = new TimePickerDialog(editMessageDialog.requireContext(), R.style.DateTimePickerTheme, timeListener, hours, minutes, true);
	  timePickerDialog.show();
	  return;
	case 2:
	  PickStickerFragment pickStickerFragment = (PickStickerFragment) target;
	  Intrinsics.checkNotNullParameter(pickStickerFragment, "this$0");
	  if (pickStickerFragment.listener != null)
	  {
	    StickerPickAdapter stickerPickAdapter = pickStickerFragment.adapter;
	    AssetSticker assetSticker = (AssetSticker) stickerPickAdapter.items.get(stickerPickAdapter.selectedPosition);
	    // The true flag is what separates this branch from the sticker branch in
	    // FragmentActionClickHandler.
	    pickStickerFragment.listener.onStickerSelected(assetSticker.source, true);
	  }
	  pickStickerFragment.dismiss();
	  return;
	case 3:
	  VideoCallFragment videoCallFragment = (VideoCallFragment) target;
	  Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
	  VideoCallViewModel videoCallViewModel = videoCallFragment.getViewModel();
	  // getClass throws NullPointerException on a null view model before addCallingMessage is
	  // reached.
	  videoCallViewModel.getClass();
	  videoCallViewModel.addCallingMessage();
	  return;
	// Kind 4 and every other unmatched value land here, so the fragment must be a
	// ConversationScreen.
	default:
	  ConversationScreen conversationScreen = (ConversationScreen) target;
	  Intrinsics.checkNotNullParameter(conversationScreen, "this$0");
	  conversationScreen.runAction(new ConversationScreen.ClickAction(conversationScreen));
	  return;
  }
}
}
