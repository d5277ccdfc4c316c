/*
 * Binds one chat message row that has no data expressions. The constructor maps 24 slots, passes
 * twelve of them to the parent's view fields and casts the rest only to check their types. One
 * dirty bit is set at construction and by invalidateAll, and executeBindings only clears it, so
 * the binding reports pending work until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.widget.avatar.MessageEmotionLayout;
import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;
import com.jalmelia.fakeimess.ui.widget.chat.audiovisualizer.AudioVisualizer;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatMessageRowBinding extends ItemChatMessageBinding {
    /**
     * Bit 0x2 is the only value written besides zero, and any non-zero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 2 to 23; slot 0 is the root LinearLayout and slot 1 is an inner
        // ConstraintLayout found by its tag, not by id.
        sViewsWithIds.put(R.id.myLayoutMemberSeen, 2);
        sViewsWithIds.put(R.id.llRootMessage, 3);
        sViewsWithIds.put(R.id.leftLlMessage, 4);
        sViewsWithIds.put(R.id.leftMessage, 5);
        sViewsWithIds.put(R.id.leftBubbleChatView, 6);
        sViewsWithIds.put(R.id.tvMemberName, 7);
        sViewsWithIds.put(R.id.imVoiceAvatar, 8);
        sViewsWithIds.put(R.id.avReceived, 9);
        sViewsWithIds.put(R.id.imLeftPlay, 10);
        sViewsWithIds.put(R.id.tvTimeReceive, 11);
        sViewsWithIds.put(R.id.tvLeftDuration, 12);
        sViewsWithIds.put(R.id.leftViewEmotionRuler, 13);
        sViewsWithIds.put(R.id.leftMessageEmotionLayout, 14);
        sViewsWithIds.put(R.id.rightLlMessage, 15);
        sViewsWithIds.put(R.id.rightMessage, 16);
        sViewsWithIds.put(R.id.rightBubbleChatView, 17);
        sViewsWithIds.put(R.id.imOwnerVoiceAvatar, 18);
        sViewsWithIds.put(R.id.imRightPlay, 19);
        sViewsWithIds.put(R.id.avSend, 20);
        sViewsWithIds.put(R.id.tvRightDuration, 21);
        sViewsWithIds.put(R.id.rightViewEmotionRuler, 22);
        sViewsWithIds.put(R.id.rightMessageEmotionLayout, 23);
    }

    public ItemChatMessageRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 must cover the highest slot, 23, or mapBindings has no place for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ItemChatMessageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: 20, 18, 8, 6, 5, 13, 2, 17, 16, 22, 12,
        // 21. For example, slot 20 becomes avSend and slot 12 becomes tvLeftDuration.
        super(bindingComponent, root,
                (View) bindings[20],
                (RoundedImageView) bindings[18],
                (RoundedImageView) bindings[8],
                (BubbleChatView) bindings[6],
                (LinearLayout) bindings[5],
                (View) bindings[13],
                (View) bindings[2],
                (BubbleChatView) bindings[17],
                (LinearLayout) bindings[16],
                (View) bindings[22],
                (TextView) bindings[12],
                (TextView) bindings[21]);
        // These views have no field here; the casts only check their types.
        AudioVisualizer avReceived = (AudioVisualizer) bindings[9];
        ImageView imLeftPlay = (ImageView) bindings[10];
        ImageView imRightPlay = (ImageView) bindings[19];
        ConstraintLayout leftLlMessage = (ConstraintLayout) bindings[4];
        MessageEmotionLayout leftMessageEmotionLayout = (MessageEmotionLayout) bindings[14];
        ConstraintLayout llRootMessage = (ConstraintLayout) bindings[3];
        ConstraintLayout rightLlMessage = (ConstraintLayout) bindings[15];
        MessageEmotionLayout rightMessageEmotionLayout = (MessageEmotionLayout) bindings[23];
        TextView tvMemberName = (TextView) bindings[7];
        TextView tvTimeReceive = (TextView) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Tagging the root with this binding lets the library return it when the same view is
        // bound again.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The first pass only clears bit 0x2, since no view here has a bound value.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so calling it changes no view.
     */
    @Override
    public final void updateViews() {
    }

    @Override
    public void invalidateAll() {
        // Reuses bit 0x2, the value the constructor sets, so a full rebind and the first bind look
        // alike.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled.
        return false;
    }
}
