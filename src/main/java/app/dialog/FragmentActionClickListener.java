package app.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.s12;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallViewModel;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.tormetix.model.local.ChatModel;

import app.binding.CropActivityBaseBinding;
import app.calling.AddNewMessageSuspend;
import app.crop.CropDialog;
import editmessage.EditMessageDialog;
import app.ui.listeners.CreateMemberFragment;
import app.ui.listeners.GenderChangeListener;
import app.dialog.picker.PickStickerFragment;
import app.themepicker.ThemeSelectDialogFragment;
import app.ui.UiUtils;

import java.util.ArrayList;

import lf.i_2;

/**
 * Same pattern as FragmentClickListener. The type must match the fragment's class or the cast
 * fails, and any type other than 0 to 6 goes to the ConversationScreen branch.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final int type;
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
                int requestNone = PhotoPickerDialog.REQUEST_NONE;
                i_2.f(photoPickerDialog, "this$0");
                // Reports a null pick, whereas type 0 in FragmentClickListener opens the picker.
                photoPickerDialog.onPhotoPicked(null);
                return;
            case 1:
                CreateMemberFragment createMemberFragment = (CreateMemberFragment) this.fragment;
                int initialState = CreateMemberFragment.INITIAL_STATE;
                i_2.f(createMemberFragment, "this$0");
                ChatModel chatModel = createMemberFragment.getViewModel().chatModel;
                i_2.c(chatModel);
                int theme = chatModel.theme;
                ThemeSelectDialogFragment dialogFragment = new ThemeSelectDialogFragment();
                Bundle args = new Bundle();
                // The current theme is passed under "Data"; the choice comes back through
                // GenderChangeListener.
                args.putInt("Data", theme);
                dialogFragment.a0(args);
                dialogFragment.themeSelectedListener = new GenderChangeListener(createMemberFragment);
                dialogFragment.i0(createMemberFragment.o(), "Select-Theme");
                return;
            case 2:
                CropDialog cropDialog = (CropDialog) this.fragment;
                int defaultValue = CropDialog.DEFAULT_VALUE;
                i_2.f(cropDialog, "this$0");
                ArrayList arrayList = UiUtils.emojiResIds;
                // Sizes come from the whole physical display, not the window. For 1080x2340, a
                // rectangle crop gives 1080 by 1080; otherwise both sides are 2340 / 4 = 585.
                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                CropImageView cropImageView = ((CropActivityBaseBinding) cropDialog.getBinding()).cropImageView;
                Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
                // Rectangle crop: the shorter screen side; otherwise a quarter of the longer one.
                cropImageView.d(100, cropDialog.rectangleCrop ? widthPixels > heightPixels ? heightPixels : widthPixels : (widthPixels < heightPixels ? heightPixels : widthPixels) / 4, cropDialog.rectangleCrop ? widthPixels > heightPixels ? heightPixels : widthPixels : (widthPixels < heightPixels ? heightPixels : widthPixels) / 4, JPEG, null, 3);
                return;
            case 3:
                EditMessageDialog editMessageDialog = (EditMessageDialog) this.fragment;
                int emptyId = EditMessageDialog.EMPTY_ID;
                i_2.f(editMessageDialog, "this$0");
                editMessageDialog.hideKeyboardAndDismiss();
                return;
            case 4:
                l_2 stickerDialog = (PickStickerFragment) this.fragment;
                int defaultIndex = PickStickerFragment.DEFAULT_INDEX;
                i_2.f(stickerDialog, "this$0");
                stickerDialog.d0(false, false);
                return;
            case 5:
                AudioCallFragment audioCallFragment = (AudioCallFragment) this.fragment;
                int defaultId = AudioCallFragment.DEFAULT_ID;
                i_2.f(audioCallFragment, "this$0");
                AudioCallViewModel viewModel = audioCallFragment.getViewModel();
                viewModel.getClass();
                // Same action as type 2 in FragmentClickListener.
                s12.g(af.i_2.j(viewModel), null, new AddNewMessageSuspend(viewModel, null), 3);
                return;
            case 6:
                VideoCallFragment videoCallFragment = (VideoCallFragment) this.fragment;
                int videoDefaultIndex = VideoCallFragment.DEFAULT_INDEX;
                i_2.f(videoCallFragment, "this$0");
                // The video screen gets its view model through a holder's getValue(), unlike the
                // audio screen's getter; the coroutine launch is otherwise identical.
                VideoCallViewModel videoCallViewModel = (VideoCallViewModel) videoCallFragment.viewModel.getValue();
                videoCallViewModel.getClass();
                s12.g(af.i_2.j(videoCallViewModel), null, new AddNewMessageSuspend(videoCallViewModel, null), 3);
                return;
            default:
                ConversationScreen conversationScreen = (ConversationScreen) this.fragment;
                int screenSessionId = ConversationScreen.sessionId;
                i_2.f(conversationScreen, "this$0");
                conversationScreen.e0().l(new ConversationScreen.ClickAction(conversationScreen));
                return;
        }
    }
}
