/*
 * Holds the views of one chat message row: a left side and a right side, each with a message
 * container, a bubble, a voice avatar, an emotion ruler and a duration text, plus avSend and a
 * seen-members view. Subclasses supply every view through the constructor and implement
 * updateViews.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemChatMessageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final View avSend;
    @NonNull
    public final RoundedImageView imOwnerVoiceAvatar;
    @NonNull
    public final RoundedImageView imVoiceAvatar;
    @NonNull
    public final BubbleChatView leftBubbleChatView;
    @NonNull
    public final LinearLayout leftMessage;
    @NonNull
    public final View leftViewEmotionRuler;
    @NonNull
    public final View myLayoutMemberSeen;
    @NonNull
    public final BubbleChatView rightBubbleChatView;
    @NonNull
    public final LinearLayout rightMessage;
    @NonNull
    public final View rightViewEmotionRuler;
    @NonNull
    public final TextView tvLeftDuration;
    @NonNull
    public final TextView tvRightDuration;

    /**
     * Views are matched by position, and several share a type: four plain Views, two avatars, two
     * bubbles, two layouts and two texts. Swapping any of them compiles but wires the wrong field.
     */
    public ItemChatMessageBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull View avSend, @NonNull RoundedImageView imOwnerVoiceAvatar,
        @NonNull RoundedImageView imVoiceAvatar, @NonNull BubbleChatView leftBubbleChatView,
        @NonNull LinearLayout leftMessage, @NonNull View leftViewEmotionRuler,
        @NonNull View myLayoutMemberSeen, @NonNull BubbleChatView rightBubbleChatView,
        @NonNull LinearLayout rightMessage, @NonNull View rightViewEmotionRuler,
        @NonNull TextView tvLeftDuration, @NonNull TextView tvRightDuration) {
        // With zero observable local fields declared, no field change reaches onFieldChange.
        super(_bindingComponent, _root, 0);
        this.avSend = avSend;
        this.imOwnerVoiceAvatar = imOwnerVoiceAvatar;
        this.imVoiceAvatar = imVoiceAvatar;
        this.leftBubbleChatView = leftBubbleChatView;
        this.leftMessage = leftMessage;
        this.leftViewEmotionRuler = leftViewEmotionRuler;
        this.myLayoutMemberSeen = myLayoutMemberSeen;
        this.rightBubbleChatView = rightBubbleChatView;
        this.rightMessage = rightMessage;
        this.rightViewEmotionRuler = rightViewEmotionRuler;
        this.tvLeftDuration = tvLeftDuration;
        this.tvRightDuration = tvRightDuration;
    }

    /**
     * The contract is left to subclasses; the row subclass implements it as a no-op.
     */
    public abstract void updateViews();

}
