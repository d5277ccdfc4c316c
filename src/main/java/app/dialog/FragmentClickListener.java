/*
 * Dispatches one click to one of six screen actions, chosen by the int given at construction,
 * casting the stored fragment to the class that action expects. The branches check photo
 * permissions before opening the picker, mirror the crop image, add a calling message, record the
 * policy confirmation and move to the main screen, run the conversation back handling, or ask to
 * confirm deleting the shown photo. Types 0 to 4 have their own branches and any other value takes
 * the delete branch. A type paired with a fragment of another class fails with a
 * ClassCastException at click time.
 */
package app.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.canhub.cropper.CropImageView;
import com.faketextmessage.waprank.R;
import kotlinx.coroutines.BuildersKt;
import com.jalmelia.fakeimess.ui.dialog.confirmation.model.CappuccinoAlertStyle;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.jalmelia.fakeimess.ui.screen.launcher.ConfirmationScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import app.dialog.base.BaseBindingFullScreenDialog;
import app.binding.CropActivityBaseBinding;
import app.binding.DetailPhotoBaseBinding;
import app.confirmationdialog.ConfirmationDialogFragment;
import app.crop.CropDialog;
import detail.photo.DeleteDialogListener;
import detail.photo.DetailPhotoFragment;
import prefs.Contact;
import app.ui.PermissionUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; each value other than 0 to 4 selects the default branch.
     */
    public final int type;
    public final Fragment fragment;

    public FragmentClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhotoPickerDialog photoPickerDialog = (PhotoPickerDialog) this.fragment;
                Intrinsics.checkNotNullParameter(photoPickerDialog, "this$0");
                // With the permissions already held, the picker opens at once; otherwise the
                // launcher asks for the set that getPermissions returns, and its own callback
                // decides what happens next.
                if (PermissionUtils.hasPermissions(photoPickerDialog.requireActivity())) {
                    photoPickerDialog.openPhotoPicker();
                    return;
                } else {
                    photoPickerDialog.photoPickerLauncher.launch(PermissionUtils.getPermissions());
                    return;
                }
            case 1:
                BaseBindingFullScreenDialog cropDialog = (CropDialog) this.fragment;
                Intrinsics.checkNotNullParameter(cropDialog, "this$0");
                CropImageView cropImageView = ((CropActivityBaseBinding) cropDialog.getBinding()).cropImageView;
                // Mirrors the image held by the crop view left to right.
                cropImageView.flipImageHorizontally();
                return;
            case 2:
                AudioCallFragment audioCallFragment = (AudioCallFragment) this.fragment;
                Intrinsics.checkNotNullParameter(audioCallFragment, "this$0");
                AudioCallViewModel viewModel = audioCallFragment.getViewModel();
                // getClass() only forces a NullPointerException if the view model is null.
                viewModel.getClass();
                viewModel.addCallingMessage();
                return;
            case 3:
                ConfirmationScreen confirmationScreen = (ConfirmationScreen) this.fragment;
                Intrinsics.checkNotNullParameter(confirmationScreen, "this$0");
                Contact contact = confirmationScreen.sharedPreference;
                // The preference holder is a late-initialised property; if it was never set, the
                // helper throws an exception naming it, and the following throw is never reached.
                if (contact == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("xSharedPreference");
                    throw null;
                }
                // The confirmation is stored as true before leaving the screen.
                contact.put("key_ConfirmPolicy", Boolean.TRUE);
                // A global action, so it reaches the main screen from this screen without a local
                // route.
                NavHostFragment.findNavController(confirmationScreen).navigate(new ActionOnlyNavDirections(R.id.action_global_mainScreen));
                return;
            case 4:
                ConversationScreen conversationScreen = (ConversationScreen) this.fragment;
                Intrinsics.checkNotNullParameter(conversationScreen, "this$0");
                conversationScreen.handleBackPressed();
                return;
            default:
                DetailPhotoFragment detailPhotoFragment = (DetailPhotoFragment) this.fragment;
                Intrinsics.checkNotNullParameter(detailPhotoFragment, "this$0");
                // The list always holds exactly one item, the adapter entry at the pager's current
                // page; with the pager on page 2, items.get(2) is the photo to delete.
                List list = java.util.Collections.singletonList(detailPhotoFragment.photoAdapter.items.get(((DetailPhotoBaseBinding) detailPhotoFragment.getBinding()).viewPager.getCurrentItem()));
                // The plural form is chosen by the count, so one photo picks the singular title.
                String quantityString = detailPhotoFragment.getResources().getQuantityString(R.plurals.title_delete_photo, list.size());
                Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr…_delete_photo, list.size)");
                // Only counts above one put the number into the title; with the single-item list
                // above this branch is skipped.
                if (list.size() > 1) {
                    // Locale.US keeps the count in ASCII digits whatever the device language.
                    String format = String.format(Locale.US, quantityString, Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                    quantityString = format;
                }
                String string = detailPhotoFragment.getString(R.string.action_cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.action_cancel)");
                // The style is built from null, the cancel label and the delete title, and reaches
                // the dialog under "Data".
                Parcelable parcelable = new CappuccinoAlertStyle(null, string, quantityString);
                Bundle bundle = new Bundle();
                bundle.putParcelable("Data", parcelable);
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                confirmationDialogFragment.setArguments(bundle);
                // Set on the dialog after construction; DeleteDialogListener receives the result
                // for this fragment.
                confirmationDialogFragment.listener = new DeleteDialogListener(detailPhotoFragment);
                // Shown on the child fragment manager under the tag "Delete-Message".
                confirmationDialogFragment.show(detailPhotoFragment.getChildFragmentManager(), "Delete-Message");
                return;
        }
    }
}
