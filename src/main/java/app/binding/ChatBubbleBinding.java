/*
 * Abstract holder for a two-sided chat row: each side has a BubbleChatView, a ruler view and a
 * time TextView, and the left side also has an emotion view. All of these are assigned once in the
 * constructor. No observed-field slots are reserved, and subclasses supply bindModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;

public abstract class ChatBubbleBinding extends ViewDataBinding {
  public static final int NONE;

  public final BubbleChatView leftBubble;

  public final View leftRuler;

  public final View leftEmotion;

  public final BubbleChatView rightBubble;

  public final View rightRuler;

  public final TextView tvTimeLeft;

  public final TextView tvTimeRight;

  static {
    NONE = 0;
  }

  public ChatBubbleBinding(final Object _bindingComponent, final View _root,
      final BubbleChatView leftBubble,
      final View leftRuler, final View leftEmotion,
      final BubbleChatView rightBubble, final View rightRuler,
      final TextView tvTimeLeft, final TextView tvTimeRight) {
    // Zero observed-field slots, so changes never reach this binding through onFieldChange.
    super(_bindingComponent, _root, 0);
    this.leftBubble = leftBubble;
    this.leftRuler = leftRuler;
    this.leftEmotion = leftEmotion;
    this.rightBubble = rightBubble;
    this.rightRuler = rightRuler;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeRight = tvTimeRight;
  }

  public abstract void bindModel();
}
