/*
 * Routes one click to an action on one of several screens: the int given at construction picks the
 * branch, and the stored fragment is cast to the screen class that branch expects. Each branch
 * casts, null-checks, then calls into that screen, its binding or its view model and returns.
 * Types 0 to 6 have their own branches and every other value, negative ones included, falls to the
 * conversation-screen default. Pairing a type with a fragment of another class is not caught when
 * the listener is built; it fails with a ClassCastException on the first click.
 */
package app.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import com.canhub.cropper.CropImageView;
import kotlinx.coroutines.BuildersKt;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.tormetix.model.local.ChatModel;

import app.binding.CropActivityBaseBinding;
import app.crop.CropDialog;
import editmessage.EditMessageDialog;
import app.ui.listeners.CreateMemberFragment;
import app.ui.listeners.GenderChangeListener;
import app.dialog.picker.PickStickerFragment;
import app.themepicker.ThemeSelectDialogFragment;
import app.ui.UiUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is final, so one listener always runs the same action.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen branch casts to; a null fragment passes the cast
     * and is rejected by the following null check.
     */
    public final Fragment fragment;

    public FragmentActionClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhotoPickerDialog photoPickerDialog = (PhotoPickerDialog) this.fragment;
                Intrinsics.checkNotNullParameter(photoPickerDialog, "this$0");
                photoPickerDialog.onPhotoPicked(null);
                return;
            case 1:
                CreateMemberFragment createMemberFragment = (CreateMemberFragment) this.fragment;
                Intrinsics.checkNotNullParameter(createMemberFragment, "this$0");
                ChatModel chatModel = createMemberFragment.getViewModel().chatModel;
                // The member view model must already hold a chat before this click, or
                // checkNotNull throws here.
                Intrinsics.checkNotNull(chatModel);
                int theme = chatModel.theme;
                ThemeSelectDialogFragment dialogFragment = new ThemeSelectDialogFragment();
                Bundle args = new Bundle();
                // The chat's current theme goes in under "Data" so the dialog can open on it.
                args.putInt("Data", theme);
                dialogFragment.setArguments(args);
                // The choice is reported back to createMemberFragment through this listener.
                dialogFragment.themeSelectedListener = new GenderChangeListener(createMemberFragment);
                // Shown on the child fragment manager, so the dialog belongs to this fragment,
                // under the tag "Select-Theme".
                dialogFragment.show(createMemberFragment.getChildFragmentManager(), "Select-Theme");
                return;
            case 2:
                CropDialog cropDialog = (CropDialog) this.fragment;
                Intrinsics.checkNotNullParameter(cropDialog, "this$0");
                ArrayList arrayList = UiUtils.emojiResIds;
                // System display metrics give the full screen size in pixels, not the size of this
                // dialog's window.
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                CropImageView cropImageView = ((CropActivityBaseBinding) cropDialog.getBinding()).cropImageView;
                // For a 1080×2400 screen, a rectangle crop asks for 1080×1080, and any other crop
                // asks for 2400 / 4 = 600, so 600×600; RESIZE_INSIDE keeps the aspect ratio and
                // only shrinks the result to fit that box, encoded as JPEG at quality 100.
                Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
                // Rectangle crop: the shorter screen side; otherwise a quarter of the longer one.
                cropImageView.croppedImageAsync(JPEG, 100, cropDialog.rectangleCrop ? widthPixels > heightPixels ? heightPixels : widthPixels : (widthPixels < heightPixels ? heightPixels : widthPixels) / 4, cropDialog.rectangleCrop ? widthPixels > heightPixels ? heightPixels : widthPixels : (widthPixels < heightPixels ? heightPixels : widthPixels) / 4, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
            case 3:
                EditMessageDialog editMessageDialog = (EditMessageDialog) this.fragment;
                Intrinsics.checkNotNullParameter(editMessageDialog, "this$0");
                // Hides the keyboard and then closes the edit dialog, with no change made here.
                editMessageDialog.hideKeyboardAndDismiss();
                return;
            case 4:
                DialogFragment stickerDialog = (PickStickerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(stickerDialog, "this$0");
                stickerDialog.dismiss();
                return;
            case 5:
                AudioCallFragment audioCallFragment = (AudioCallFragment) this.fragment;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                AudioCallViewModel viewModel = audioCallFragment.getViewModel();
                // getClass() only forces a NullPointerException if the view model is null, before
                // any work starts.
                viewModel.getClass();
                viewModel.addCallingMessage();
                return;
            case 6:
                VideoCallFragment videoCallFragment = (VideoCallFragment) this.fragment;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                VideoCallViewModel videoCallViewModel = videoCallFragment.getViewModel();
                // Same null guard as the audio branch, here for the video call view model.
                videoCallViewModel.getClass();
                videoCallViewModel.addCallingMessage();
                return;
            // Reached by every type other than 0 to 6.
            default:
                ConversationScreen conversationScreen = (ConversationScreen) this.fragment;
                Intrinsics.checkNotNullParameter(conversationScreen, "this$0");
                // The click is wrapped in a ClickAction bound to this screen and run through the
                // screen's own runAction.
                conversationScreen.runAction(new ConversationScreen.ClickAction(conversationScreen));
                return;
        }
    }
}
