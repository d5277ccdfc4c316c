/*
 * Handles clicks for five screens in one listener, picking the action by kind and casting target
 * to the fragment type that kind expects. Kind 0 shows the add-member popup on CreateChatFragment.
 * Kinds 1 and 3 just dismiss a dialog. Kind 2 closes the photo picker and reports the albums that
 * have photos. Any other kind shares the selected photos from MyPhotoScreen. If target has the
 * wrong type for its kind, the cast throws ClassCastException.
 */
package app.chat.create;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import actionmodel.ActionItem;
import app.binding.ScreenContactBinding;
import app.chat.actionpopup.ActionPopup;
import app.chat.input.RenameDialogFragment;
import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.MainActivity;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoScreen;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {

  /**
   * Selects the switch branch in onClick and must match the type of target; values above 3 all
   * take the default branch.
   */
  public final int kind;
  public final Fragment target;

  public ClickListener(int kind, Fragment target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Fragment target = this.target;

    switch (kind) {
      case 0: {
        CreateChatFragment createFragment = (CreateChatFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFragment, "this$0");
        ArrayList utilItems = app.ui.UiUtils.items;

        // Hides the keyboard for both the name field and the phone field before the popup opens
        // over them.
        app.ui.UiUtils.INSTANCE.hideKeyboard(createFragment.requireContext(), ((ScreenContactBinding) createFragment.getBinding()).edName);
        app.ui.UiUtils.INSTANCE.hideKeyboard(createFragment.requireContext(), ((ScreenContactBinding) createFragment.getBinding()).edPhone);

        ImageView addMemberView = ((ScreenContactBinding) createFragment.getBinding()).imAddMember;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addMemberView, "binding.imAddMember");

        String[] actionTitles = createFragment.getResources().getStringArray(R.array.add_member_action_list);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionTitles, "resources.getStringArray…ber_action_list\n        )");

        ArrayList actionItems = new ArrayList<>();

        int i = 0;

        for (int length = actionTitles.length; i < length; i++) {
          // The first title gets the create-chat icon and every later one gets the playlist icon;
          // for example, three titles give icons create-chat, playlist, playlist.
          int iconRes = (i != 0) ? R.drawable.ic_playlist_add_circle_24 : R.drawable.ic_create_chat_2;
          String title = actionTitles[i];
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "actionTitles[i]");
          actionItems.add(new ActionItem(iconRes, title));
        }

        // The popup comes from the fragment's lazy holder, so it is built on the first click and
        // reused after that.
        ActionPopup popup = (ActionPopup) createFragment.loadingDialogLazy.getValue();

        // The chosen popup option is handled by MemberOptionListener, which holds the fragment.
        MemberOptionListener optionListener = new MemberOptionListener(createFragment);

        popup.show(addMemberView, actionItems, true, optionListener);
        break;
      }
      case 1: {
        androidx.fragment.app.DialogFragment renameDialog = (RenameDialogFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renameDialog, "this$0");

        renameDialog.dismiss();
        break;
      }
      case 2: {
        pickphoto.PickPhotoDialogFragment pickDialog = (pickphoto.PickPhotoDialogFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickDialog, "this$0");

        // The dialog is dismissed first; the callback below still runs even though the dialog is
        // already closing.
        pickDialog.dismiss();

        pickphoto.PickPhotoDialogFragment.PickPhotoCallback pickCallback = pickDialog.pickCallback;
        if (pickCallback != null) {
          ArrayList albums = pickDialog.getViewModel().items;
          ArrayList albumList = new ArrayList<>();

          // Keeps only albums whose count is above zero; for example, counts 3, 0, 5 pass two
          // albums on.
          for (Object albumItem : albums) {
            if (((app.model.AlbumModel) albumItem).count > 0) {
              albumList.add(albumItem);
            }
          }

          // When no callback is set, the filtering above is skipped and nothing is reported.
          pickCallback.onSelectionChanged(albumList, true);
        }
        break;
      }
      case 3: {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment themeDialog = (app.themepicker.ThemeSelectDialogFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themeDialog, "this$0");

        themeDialog.dismiss();
        break;
      }
      default: {
        MyPhotoScreen photoScreen = (MyPhotoScreen) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoScreen, "this$0");
        ArrayList utilItems = app.ui.UiUtils.items;

        MainActivity mainActivity = photoScreen.getMainActivity();
        ArrayList albums = photoScreen.getViewModel().photos.items;
        ArrayList albumList = new ArrayList<>();

        // Keeps only selected photos, so shareImages gets an empty list when nothing is selected.
        for (Object albumItem : albums) {
          if (((app.model.AlbumModel) albumItem).selected) {
            albumList.add(albumItem);
          }
        }

        app.ui.UiUtils.shareImages(mainActivity, albumList);
        break;
      }
    }
  }
}
