/*
 * Layout change listener that reschedules a Runnable on a fragment's main handler whenever a
 * view's bottom edge moves up. The Runnable is set to run 200 ms later. kind selects the fragment
 * type: 0 means a ChatBotScreen and its launcher, and any other value means a ConversationScreen
 * and its keyboard listener.
 */
package app.chat2;

import android.os.Handler;
import android.view.View;

import app.ui.base.CapturableFragment;

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

public final class LayoutScrollListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final CapturableFragment target;

    public LayoutScrollListener(CapturableFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                ChatBotScreen screen = (ChatBotScreen) target;
                // The layout got shorter (e.g. the keyboard opened): restart the delayed task
                if (bottom < oldBottom) {
                    Handler handler = screen.mainHandler;
                    Runnable launcher = screen.launcher;
                    // Removing before posting means a burst of shrinks runs the task only once,
                    // 200 ms after the last shrink.
                    handler.removeCallbacks(launcher);
                    handler.postDelayed(launcher, 200L);
                }
                break;
            }
            default: {
                ConversationScreen screen = (ConversationScreen) target;
                // Same rule as the chat bot case, applied to the conversation screen's keyboard
                // listener.
                if (bottom < oldBottom) {
                    Handler handler = screen.mainHandler;
                    Runnable runnable = screen.getKeyboardListener();
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 200L);
                }
                break;
            }
        }
    }
}
