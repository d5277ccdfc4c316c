/*
 * A second kind-keyed click listener: kind selects the action and fragment is cast to the type
 * that action expects. Kind 0 opens a rename dialog from the date-time picker, 1 dismisses a chat
 * dialog, and 2 closes the photo picker and reports its selection. Kind 3 runs a click action on
 * the conversation screen, and any other value navigates up from the photo screen.
 */
package app.ui.hooks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;

import java.util.ArrayList;

import app.model.AlbumModel;
import app.exitdialog.ChatDialogFragment;
import pickphoto.PickPhotoDialogFragment;
import app.chat.input.RenameDialogFragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                DateTimePickerFragment picker = (DateTimePickerFragment) fragment;
                RenameDialogFragment renameDialog = new RenameDialogFragment();
                Bundle bundle = new Bundle();
                // Passes ChatListTitle as false; the entered name comes back through a
                // RenameResultListener bound to the picker.
                bundle.putBoolean("ChatListTitle", false);
                renameDialog.setArguments(bundle);
                renameDialog.listener = new RenameResultListener(picker);
                // Shown in the picker's child fragment manager, so the rename dialog is tied to
                // the picker's lifecycle.
                renameDialog.show(picker.getChildFragmentManager(), "Message-Rename");
                break;
            }
            case 1: {
                DialogFragment dialog = (ChatDialogFragment) fragment;
                dialog.dismiss();
                break;
            }
            case 2: {
                PickPhotoDialogFragment dialog = (PickPhotoDialogFragment) fragment;
                // The dialog is dismissed first and then reports; with no callback set, it just
                // closes and nothing is returned.
                dialog.dismiss();
                PickPhotoDialogFragment.PickPhotoCallback listener = dialog.pickCallback;
                if (listener != null) {
                    ArrayList photos = dialog.getViewModel().getSelectedPhotos();
                    ArrayList selected = new ArrayList<>();
                    // Only photos that carry a selection number are handed back
                    for (Object photo : photos) {
                        // Photos with a count of zero or less are left out, so the callback may
                        // receive an empty list; false is always passed as the second argument.
                        if (((AlbumModel) photo).count > 0) {
                            selected.add(photo);
                        }
                    }
                    listener.onSelectionChanged(selected, false);
                }
                break;
            }
            case 3: {
                ConversationScreen screen = (ConversationScreen) fragment;
                screen.runAction(new ConversationScreen.ClickAction(screen));
                break;
            }
            default: {
                MyPhotoScreen screen = (MyPhotoScreen) fragment;
                screen.navigateUp();
                break;
            }
        }
    }
    public final Fragment fragment;
    public FragmentClickDispatcher(int kind , Fragment fragment){
        this.kind = kind;
        this.fragment = fragment;
    }
}
