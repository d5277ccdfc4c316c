/*
 * Abstract data-binding base for a chat row with mirrored left and right halves, each holding a
 * bubble view, a rounded image, a play icon, a duration label and a plain view used as an emotion
 * ruler. Subclasses map their inflated layout, pass these views up through the constructor and
 * must supply bindExtras.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BubbleMessageBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final BubbleChatView leftBubble;
    public final RoundedImageView leftImage;
    public final View leftEmotionRuler;
    public final ImageView leftPlay;
    public final TextView leftDuration;
    public final BubbleChatView rightBubble;
    public final RoundedImageView rightImage;
    public final View rightEmotionRuler;
    public final ImageView rightPlay;
    public final TextView rightDuration;

    /**
     * Parameter order differs from field order: each side passes bubble, image, play, ruler, and
     * both duration labels come last, so callers must pass views in exactly this order. The 0
     * given to super means no observable local fields are tracked.
     */
    public BubbleMessageBinding(Object component, View root, BubbleChatView leftBubble,
        RoundedImageView leftImage, ImageView leftPlay, View leftEmotionRuler,
        BubbleChatView rightBubble, RoundedImageView rightImage, ImageView rightPlay,
        View rightEmotionRuler, TextView leftDuration, TextView rightDuration) {
        super(component, root, 0);
        this.leftBubble = leftBubble;
        this.leftImage = leftImage;
        this.leftPlay = leftPlay;
        this.leftEmotionRuler = leftEmotionRuler;
        this.rightBubble = rightBubble;
        this.rightImage = rightImage;
        this.rightPlay = rightPlay;
        this.rightEmotionRuler = rightEmotionRuler;
        this.leftDuration = leftDuration;
        this.rightDuration = rightDuration;
    }

    public abstract void bindExtras();

}
