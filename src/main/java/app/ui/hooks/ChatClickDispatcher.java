/*
 * One click listener shared by several screens, where kind picks the action and fragment is cast
 * to the screen type that action needs. Kind 0 opens the date picker. Kind 1 sets an edit dialog's
 * editing flag from its current message and redraws it. Any other kind builds the chat-info popup
 * menu. Each kind must be paired with the matching fragment type, or the cast throws
 * ClassCastException.
 */
package app.ui.hooks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import java.util.ArrayList;

import app.conversation.ConversationMenuListener;
import editmessage.EditMessageDialog;
import actionmodel.ActionItem;
import app.model.ChatListUiState;

public final class ChatClickDispatcher implements View.OnClickListener {
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                DateTimePickerFragment picker = (DateTimePickerFragment) fragment;
                picker.showDatePicker();
                break;
            }
            case 1: {
                EditMessageDialog dialog = (EditMessageDialog) fragment;
                ChatListUiState state = dialog.getViewModel().getUiState();
                // A message id above zero means an existing message, so the dialog switches to
                // edit mode; zero or below means a new one.
                dialog.isEditing = state.message.id > 0L;
                dialog.refreshViews();
                break;
            }
            default: {
                ConversationScreen screen = (ConversationScreen) fragment;
                String[] actionTitles = screen.getResources().getStringArray(R.array.action_chat_info);
                ArrayList list = new ArrayList<>();
                int length = actionTitles.length;
                // Icons go by position: index 1 gets the chatbot icon, 2 the camera icon, and 3 or
                // later the account icon; for example, a four-entry array yields check box,
                // chatbot, camera, account.
                for (int i = 0; i < length; i++) {
                    // The first action shows the current auto-reply state as a check box
                    int icon = i != 0
                            ? i != 1
                            ? i != 2 ? R.drawable.ic_account_config : R.drawable.ic_baseline_photo_camera_24
                            : R.drawable.ic_chatbot
                            : screen.getPrefs().getBoolean("key_AutoReply") ? R.drawable.ic_baseline_check_box_24
                            : R.drawable.ic_baseline_check_box_outline_blank_24;
                    list.add(new ActionItem(icon, actionTitles[i]));
                }
                // The first entry's title from the array is replaced with an enable or disable
                // label matching the current auto-reply preference; this needs the array to hold
                // at least one entry.
                ActionItem autoReplyItem = (ActionItem) list.get(0);
                String title;
                if (screen.getPrefs().getBoolean("key_AutoReply")) {
                    title = screen.requireContext().getString(R.string.action_disable_auto_reply);
                } else {
                    title = screen.requireContext().getString(R.string.action_enable_auto_reply);
                }
                autoReplyItem.title = title;
                // The menu is anchored to the clicked view, and the chosen item goes to a
                // ConversationMenuListener built with this screen.
                screen.getPopupMenu().show(view, list, true, new ConversationMenuListener(screen));
                break;
            }
        }
    }
    public final Fragment fragment;
    public ChatClickDispatcher(int kind , Fragment fragment){
        this.kind = kind;
        this.fragment = fragment;
    }

}
