/*
 * Holds the views of a chat row with a left and a right side, as final fields set once in the
 * constructor: a bubble, avatar and container on each side, plus a tail view on the right.
 * Concrete subclasses implement refreshState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;

public abstract class ChatBubbleBinding2 extends ViewDataBinding {

    public static final int sLayoutId = 0;
    public final BubbleChatView leftBubble;
    public final ImageView leftAvatar;
    public final View leftContainer;
    public final View rightContainer;
    public final BubbleChatView rightBubble;
    public final ImageView rightAvatar;
    public final View rightTail;

    public ChatBubbleBinding2(Object dataBindingComponent, View view, BubbleChatView leftBubble, ImageView leftAvatar,
                              View leftContainer, View rightContainer, BubbleChatView rightBubble, ImageView rightAvatar, View rightTail) {
        // The trailing 0 is the local field count passed to ViewDataBinding, so this base class
        // registers no observable fields of its own.
        super(dataBindingComponent, view, 0);
        this.leftBubble = leftBubble;
        this.leftAvatar = leftAvatar;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rightBubble = rightBubble;
        this.rightAvatar = rightAvatar;
        this.rightTail = rightTail;
    }

    public abstract void refreshState();

}
