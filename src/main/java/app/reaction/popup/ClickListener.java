/*
 * One click listener shared by several screens, chosen by an action code. The target is cast to
 * the type that the code expects. Code 0 dismisses a ReactionPopup and reports position 1. Code 1
 * marks the voice dialog binding as selected. Code 2 shows the chat bot's media popup. Code 3 runs
 * the conversation click action unless the conversation is blocked. Any other code dismisses a
 * DetailPhotoFragment dialog.
 */
package app.reaction.popup;

import android.view.View;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import java.util.ArrayList;

import actionmodel.ActionItem;

import app.binding.SeekBarDialogBindingBase;
import app.chat.actionpopup.ActionPopup;
import app.chat2.ChatBotPermissionListener;
import app.voice.AddVoiceDialog;
import detail.photo.DetailPhotoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime type of target, or the cast throws
     * ClassCastException.
     */
    public final int action;
    public final Object target;

    public ClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Any code other than 0 to 3 lands here, so target must be a DetailPhotoFragment.
        switch (action) {
            default: {
                Intrinsics.checkNotNullParameter((Object)((DetailPhotoFragment)target), (String)"this$0");
                ((DetailPhotoFragment)target).dismissDialog();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((Object)((ConversationScreen)target), (String)"this$0");
                ((ConversationScreen)target).runIfNotBlocked(new ConversationScreen.ClickAction((ConversationScreen)target));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Object)((ChatBotScreen)target), (String)"this$0");
                Intrinsics.checkNotNullExpressionValue((Object)view, (String)"it");
                String[] actionTitles = ((ChatBotScreen)target).getResources().getStringArray(R.array.action_add_auto_media_chat);
                Intrinsics.checkNotNullExpressionValue((Object)actionTitles, (String)"resources.getStringArray\u2026auto_media_chat\n        )");
                ArrayList<ActionItem> items = new ArrayList<>();
                int count = actionTitles.length;
                for (int i = 0; i < count; ++i) {
                    // Index 1 gets the video icon and every other index the media icon; for three
                    // titles the icons are media, video, media.
                    int icon = i == 1 ? R.drawable.ic_add_message_video : R.drawable.ic_add_message_media;
                    String title = actionTitles[i];
                    Intrinsics.checkNotNullExpressionValue((Object)title, (String)"actionTitles[i]");
                    items.add(new ActionItem(icon, title));
                }
                ((ActionPopup)((ChatBotScreen)target).activityHelper.getValue()).show(view, items, true, new ChatBotPermissionListener((ChatBotScreen)target));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)((AddVoiceDialog)target), (String)"this$0");
                ((SeekBarDialogBindingBase)((AddVoiceDialog)target).getBinding()).setSelected(Boolean.TRUE);
                return;
            }
            // Case 0 is empty and leaves the switch, so it falls to the ReactionPopup code after
            // it.
            case 0: 
        }
        Intrinsics.checkNotNullParameter((Object)((ReactionPopup)target), (String)"this$0");
        ((ReactionPopup)target).dismiss();
        ReactionPopup.Listener listener = ((ReactionPopup)target).getListener();
        if (listener != null) {
            // The listener is optional; position 1 is reported only when one is set.
            listener.onPositionSelected(1);
        }
    }
}
