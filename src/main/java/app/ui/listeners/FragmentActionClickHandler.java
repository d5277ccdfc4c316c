/*
 * Routes a click to one screen action, chosen by an integer kind fixed at construction. onClick
 * casts the stored fragment to the screen type for that kind and runs one step on it: closing a
 * dialog, saving an edited message, handing back the chosen sticker, flipping the camera,
 * navigating up, running a conversation action or going back from settings. The kind and the
 * fragment must agree, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.CameraBinding;

import com.otaliastudios.cameraview.controls.Facing;

import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;
import com.jalmelia.fakeimess.ui.screen.launcher.TermsScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment;
import com.otaliastudios.cameraview.CameraView;

import editmessage.EditMessageDialog;

import sticker.AssetSticker;

import app.dialog.picker.PickStickerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sticker.StickerPickAdapter;

import app.util.CommonUtils;

public final class FragmentActionClickHandler implements View.OnClickListener
{
  /**
   * Picks the branch in onClick: 0 to 5 each have a case, and any other value falls to the
   * settings branch.
   */
  public final int kind;
  public final Fragment fragment;
  
  public FragmentActionClickHandler(int kind, Fragment fragment)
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
	  createMemberFragment.dismiss();
	  return;
	case 1:
	  EditMessageDialog editMessageDialog = (EditMessageDialog) target;
	  Intrinsics.checkNotNullParameter(editMessageDialog, "this$0");
	  editMessageDialog.getViewModel().saveMessage();
	  return;
	case 2:
	  PickStickerFragment pickStickerFragment = (PickStickerFragment) target;
	  Intrinsics.checkNotNullParameter(pickStickerFragment, "this$0");
	  // With no listener the selection is dropped but the dialog still closes. The false flag
	  // passed here is the only thing that separates this branch from the sticker branch in
	  // FragmentClickHandler.
	  if (pickStickerFragment.listener != null)
	  {
	    StickerPickAdapter stickerPickAdapter = pickStickerFragment.adapter;
	    // selectedPosition must be a valid index into items, or get throws
	    // IndexOutOfBoundsException.
	    AssetSticker assetSticker = (AssetSticker) stickerPickAdapter.items.get(stickerPickAdapter.selectedPosition);
	    pickStickerFragment.listener.onStickerSelected(assetSticker.source, false);
	  }
	  pickStickerFragment.dismiss();
	  return;
	case 3:
	  VideoCallFragment videoCallFragment = (VideoCallFragment) target;
	  Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
	  CameraView cameraView = ((CameraBinding) videoCallFragment.getBinding()).cameraView;
	  // switch between the two camera facings by their ordinal
	  int ordinal = cameraView.getFacing().ordinal();
	  // Ordinal 0 becomes FRONT and ordinal 1 becomes BACK; any other ordinal leaves the facing
	  // unchanged.
	  if (ordinal != 0) {
	    if (ordinal == 1) {
	      cameraView.setFacing(Facing.BACK);
	    }
	  } else {
	    cameraView.setFacing(Facing.FRONT);
	  }
	  Facing facing = cameraView.getFacing();
	  return;
	case 4:
	  TermsScreen termsScreen = (TermsScreen) target;
	  Intrinsics.checkNotNullParameter(termsScreen, "this$0");
	  CommonUtils.INSTANCE.findNavController(termsScreen).navigateUp();
	  return;
	case 5:
	  ConversationScreen conversationScreen = (ConversationScreen) target;
	  Intrinsics.checkNotNullParameter(conversationScreen, "this$0");
	  conversationScreen.runAction(new ConversationScreen.ClickAction(conversationScreen));
	  return;
	// Kind 6 and every other unmatched value, negatives included, end here, so the fragment must
	// be a SettingsFragment.
	default:
	  SettingsFragment settingsFragment = (SettingsFragment) target;
	  Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
	  settingsFragment.onBackPressed();
	  return;
}
}
}
