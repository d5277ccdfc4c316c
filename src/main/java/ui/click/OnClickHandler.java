/*
 * One click listener class serves two targets, chosen by an action code: 1 means the edit-message
 * dialog, and every other value means the conversation screen. The target is cast on each click,
 * so a handler created with a mismatched target and code fails with a ClassCastException only when
 * clicked.
 */
package ui.click;

import android.view.View;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import kotlin.jvm.internal.Intrinsics;

import editmessage.EditMessageDialog;

import app.model.ChatListUiState;

public final class OnClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OnClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Any code other than 1, including 0, takes the default branch.
        switch (action) {
            case 1:
                {
                    EditMessageDialog dialog = (EditMessageDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    ChatListUiState state = dialog.getViewModel().getUiState();
                    // A null UI state throws a NullPointerException here, before the picker opens.
                    Intrinsics.checkNotNull(state);
                    // The mode is set before pickMedia runs; for example, a duration of 0 calls
                    // setUseVideo(false), and any positive duration calls setUseVideo(true).
                    dialog.setUseVideo(state.message.getDuration() > 0L);
                    dialog.pickMedia();
                    return;
                }
            default:
                {
                    ConversationScreen screen = (ConversationScreen) target;
                    Intrinsics.checkNotNullParameter(screen, "this$0");
                    // Hands a new ClickAction built on the same screen to its runAction.
                    screen.runAction(new ConversationScreen.ClickAction(screen));
                    return;
                }
        }
    }
}
