package app.chat.create;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.confirmationdialog.ConfirmationDialogFragment;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen;

/**
 * Click handler whose kind selects the fragment type and action.
 */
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
        int clinit = CreateChatFragment.clinit;
        lf.i_2.f(createFragment, "this$0");

        createFragment.setupListeners();
        break;
      }
      case 1: {
        ConfirmationDialogFragment confirmationDialog = (ConfirmationDialogFragment) target;
        int clinit = ConfirmationDialogFragment.clinit;
        lf.i_2.f(confirmationDialog, "this$0");

        // The dialog closes whether or not a listener is set; the listener is called first.
        ConfirmationDialogFragment.ConfirmationListener confirmationListener = confirmationDialog.listener;
        if (confirmationListener != null) {
          confirmationListener.onConfirm();
        }

        confirmationDialog.d0(false, false);
        break;
      }
      case 2: {
        ChatBotScreen chatBotScreen = (ChatBotScreen) target;
        int clinit = ChatBotScreen.clinit;
        lf.i_2.f(chatBotScreen, "this$0");

        chatBotScreen.onActionClick();
        break;
      }
      default: {
        ChatHomeScreen chatHomeScreen = (ChatHomeScreen) target;
        int clinit = ChatHomeScreen.clinit;
        lf.i_2.f(chatHomeScreen, "this$0");
        // The clicked view is needed as the anchor for the menu, so it must be non-null.
        lf.i_2.e(view, "it");

        chatHomeScreen.showCreateFriendMenu(view);
        break;
      }
    }
  }
}
