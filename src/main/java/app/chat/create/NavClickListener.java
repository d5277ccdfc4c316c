/*
 * Routes clicks by kind to one of four screens. Kind 0 goes back on CreateChatFragment. Kind 1
 * confirms and then closes a ConfirmationDialogFragment. Kind 2 triggers the ChatBotScreen action.
 * Any other value opens the create-friend menu on ChatHomeScreen. target must have the type its
 * kind expects, or the cast throws.
 */
package app.chat.create;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.confirmationdialog.ConfirmationDialogFragment;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen;

public final class NavClickListener implements View.OnClickListener {

  public final int kind;
  public final Fragment target;

  public NavClickListener(int kind, Fragment target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Fragment target = this.target;

    switch (this.kind) {
      case 0: {
        CreateChatFragment createFragment = (CreateChatFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFragment, "this$0");

        createFragment.onBack();
        break;
      }
      case 1: {
        ConfirmationDialogFragment confirmationDialog = (ConfirmationDialogFragment) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmationDialog, "this$0");

        ConfirmationDialogFragment.ConfirmationListener confirmationListener = confirmationDialog.listener;
        if (confirmationListener != null) {
          // The listener is notified before the dialog closes; with no listener, the click only
          // dismisses the dialog.
          confirmationListener.onConfirm();
        }

        confirmationDialog.dismiss();
        break;
      }
      case 2: {
        ChatBotScreen chatBotScreen = (ChatBotScreen) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatBotScreen, "this$0");

        chatBotScreen.onActionClick();
        break;
      }
      default: {
        ChatHomeScreen chatHomeScreen = (ChatHomeScreen) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHomeScreen, "this$0");
        // The clicked view must not be null, because it is used as the menu's anchor.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");

        // The menu is anchored to the view that was clicked.
        chatHomeScreen.showCreateFriendMenu(view);
        break;
      }
    }
  }
}
