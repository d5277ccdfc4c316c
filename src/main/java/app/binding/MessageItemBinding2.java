/*
 * Concrete binding for a chat message row split into a left and a right half. viewIds gives each
 * view id a slot in a 23-element array from mapBindings, and the private constructor casts ten of
 * those slots into the BubbleMessageBinding fields. Other mapped views, such as names, times and
 * status icons, are not given fields here. With no variables, the dirty flag only marks whether a
 * rebind is pending.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MessageItemBinding2 extends BubbleMessageBinding {

    /**
     * Slots run from 1 to 22; slot 0 is taken by the root LinearLayout, which is why the array has
     * 23 entries.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llRootMessage, 1);
        viewIds.put(R.id.leftLlMessage, 2);
        viewIds.put(R.id.leftMessage, 3);
        viewIds.put(R.id.leftBubbleChatView, 4);
        viewIds.put(R.id.tvMemberName, 5);
        viewIds.put(R.id.leftMediaImage, 6);
        viewIds.put(R.id.leftPlay, 7);
        viewIds.put(R.id.tvDurationReceived, 8);
        viewIds.put(R.id.tvTimeReceive, 9);
        viewIds.put(R.id.leftViewEmotionRuler, 10);
        viewIds.put(R.id.leftMessageEmotionLayout, 11);
        viewIds.put(R.id.rightLlMessage, 12);
        viewIds.put(R.id.rightMessage, 13);
        viewIds.put(R.id.rightBubbleChatView, 14);
        viewIds.put(R.id.rightMediaImage, 15);
        viewIds.put(R.id.rightPlay, 16);
        viewIds.put(R.id.tvDurationSend, 17);
        viewIds.put(R.id.myLayoutMemberSeen, 18);
        viewIds.put(R.id.tvTimeStatus, 19);
        viewIds.put(R.id.imSendStatus, 20);
        viewIds.put(R.id.rightViewEmotionRuler, 21);
        viewIds.put(R.id.rightMessageEmotionLayout, 22);
    }

    public long dirtyFlags = -1L;

    public MessageItemBinding2(androidx.databinding.DataBindingComponent component, View root) {
        // The size 23 must stay one more than the largest slot in viewIds, or mapBindings would
        // write past the end of the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, viewIds));
    }

    private MessageItemBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] viewRefs) {
        // Arguments follow BubbleMessageBinding's constructor, not slot order: bubbles 4 and 14,
        // images 6 and 15, play icons 7 and 16, rulers 10 and 21, then durations 8 and 17.
        super(component, root, (BubbleChatView) viewRefs[4], (RoundedImageView) viewRefs[6],
            (ImageView) viewRefs[7], (View) viewRefs[10], (BubbleChatView) viewRefs[14],
            (RoundedImageView) viewRefs[15], (ImageView) viewRefs[16], (View) viewRefs[21],
            (TextView) viewRefs[8], (TextView) viewRefs[17]);
        ((LinearLayout)viewRefs[0])
            .setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only nonzero matters here, since executeBindings clears the flag without testing
            // individual bits.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int vector, Object model, int property) {
        return false;
    }

    @Override
    public final void bindExtras() {}


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
