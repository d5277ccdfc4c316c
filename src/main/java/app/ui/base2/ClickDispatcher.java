/*
 * Serves several screens with one View.OnClickListener: kind picks the action and target is the
 * object it acts on. The target must be of the type that kind expects, or the cast throws
 * ClassCastException. Kinds 0 to 3 dismiss a member picker, dismiss a reaction popup, switch off a
 * voice seek bar dialog, or start the chat bot voice flow. Any other kind opens the chat home
 * options anchored to the clicked view.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding.SeekBarDialogBindingBase;
import app.reaction.popup.ReactionPopup;
import app.dialog.base.BaseBindingBottomSheet;
import app.voice.AddVoiceDialog;

import app.chat2.ChatBotVoiceListener;

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                DialogFragment m = (PickMemberFragment) target;
                Intrinsics.checkNotNullParameter(m, "this$0");
                m.dismiss();
                return;
            }
            case 1: {
                ReactionPopup popup = (ReactionPopup) target;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // The popup is closed before the listener hears position 0, so listener code runs
                // with the popup already dismissed.
                popup.dismiss();
                ReactionPopup.Listener listener = popup.getListener();
                if (listener != null) {
                    listener.onPositionSelected(0);
                }
                return;
            }
            case 2: {
                BaseBindingBottomSheet sheet = (AddVoiceDialog) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                ((SeekBarDialogBindingBase) sheet.getBinding()).setActive(Boolean.FALSE);
                return;
            }
            case 3: {
                ChatBotScreen screen = (ChatBotScreen) target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                String voiceName = screen.getViewModel().settings.voiceName;
                // With no voice chosen yet, a voice picker opens with Key_Auto set and a listener
                // tied to this screen. When a voice is chosen, the config decides between
                // startVoice and playVoice(null).
                if (voiceName == null || voiceName.length() == 0) {
                    AddVoiceDialog dialog = new AddVoiceDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Key_Auto", true);
                    dialog.setArguments(bundle);
                    dialog.setVoiceSelectedListener(new ChatBotVoiceListener(screen));
                    dialog.show(screen.getChildFragmentManager(), "Add-Voice");
                } else if (screen.getPrefs().getConfig().voiceEnabled) {
                    screen.startVoice();
                } else {
                    screen.getViewModel().playVoice(null);
                }
                return;
            }
            default: {
                ChatHomeScreen screen = (ChatHomeScreen) target;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                screen.showOptions(view);
                return;
            }
        }
    }
}
