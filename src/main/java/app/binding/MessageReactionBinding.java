/*
 * Shows or hides six reaction images for one message. setMessage stores the message, sets bit 0x1
 * and schedules a rebind; executeBindings then reads the message's reaction list and sets each
 * image VISIBLE or GONE from one entry. Bit 0x2 is a full rebind, so both bits pass the 0x3 mask.
 * The number view is found only by id and is not changed in this class.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.tormetix.model.local.Message;

import java.util.ArrayList;

public final class MessageReactionBinding extends MessageItemBinding {

    /**
     * Only the number text is found by id, at slot 7. Slots 0 to 6 are the root layout and the six
     * tagged images.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        MessageReactionBinding.viewIdMap.put(R.id.numberEmotion, 7);
    }

    public MessageReactionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, six tagged images and the id-mapped number view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, MessageReactionBinding.viewIdMap));
    }

    private MessageReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[6], (ImageView)bindings[5], (ImageView)bindings[2], (ImageView)bindings[1], (ImageView)bindings[3], (ImageView)bindings[4], (TextView)bindings[7]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags2 = 0L;
        synchronized(this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Message message = this.message;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        int fourthVisibility = 0;
        int fifthVisibility = 0;
        int sixthVisibility = 0;

        if ((mDirtyFlags2 & 0x3L) != 0x0L) {
            ArrayList<Boolean> mSelectItem = null;
            if (message != null) {
                // A null message leaves the list null, and every image is then hidden.
                mSelectItem = message.getReactions();
            }
            Boolean reaction0 = null;
            Boolean reaction1 = null;
            Boolean reaction2 = null;
            Boolean reaction3 = null;
            Boolean reaction4 = null;
            Boolean reaction5 = null;
            // The list must hold at least six entries, or get throws IndexOutOfBoundsException. A
            // null entry counts as false after safeUnbox.
            if (mSelectItem != null) {
                reaction1 = mSelectItem.get(1);
                reaction5 = mSelectItem.get(5);
                reaction0 = mSelectItem.get(0);
                reaction4 = mSelectItem.get(4);
                reaction3 = mSelectItem.get(3);
                reaction2 = mSelectItem.get(2);
            }

            // booleanValue holds entry 1, booleanValue2 entry 5, booleanValue3 entry 0,
            // booleanValue4 entry 4, booleanValue5 entry 3 and booleanValue6 entry 2.
            final boolean booleanValue = ViewDataBinding.safeUnbox(reaction1);
            final boolean booleanValue2 = ViewDataBinding.safeUnbox(reaction5);
            final boolean booleanValue3 = ViewDataBinding.safeUnbox(reaction0);
            final boolean booleanValue4 = ViewDataBinding.safeUnbox(reaction4);
            final boolean booleanValue5 = ViewDataBinding.safeUnbox(reaction3);
            final boolean booleanValue6 = ViewDataBinding.safeUnbox(reaction2);
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue ? 8192L : 4096L);
            }
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue2 ? 8L : 4L);
            }
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue3 ? 2048L : 1024L);
            }
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue4 ? 32L : 16L);
            }
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue5 ? 512L : 256L);
            }
            if ((mDirtyFlags2 & 0x3L) != 0x0L) {
                mDirtyFlags2 |= (booleanValue6 ? 128L : 64L);
            }

            // Each reaction image is shown only when its flag in the message's list is set
            thirdVisibility = (booleanValue ? 0 : 8);
            firstVisibility = (booleanValue2 ? 0 : 8);
            fourthVisibility = (booleanValue3 ? 0 : 8);
            secondVisibility = (booleanValue4 ? 0 : 8);
            sixthVisibility = (booleanValue5 ? 0 : 8);
            fifthVisibility = (booleanValue6 ? 0 : 8);
        }

        if ((mDirtyFlags2 & 0x3L) != 0x0L) {

            // Entry 0 drives fourthImage, 1 thirdImage, 2 fifthImage, 3 sixthImage, 4 secondImage
            // and 5 firstImage. Example: reactions [true, false, false, false, false, true] make
            // fourthImage and firstImage VISIBLE and the other four GONE.
            this.firstImage.setVisibility(firstVisibility);
            this.secondImage.setVisibility(secondVisibility);
            this.thirdImage.setVisibility(thirdVisibility);
            this.fourthImage.setVisibility(fourthVisibility);
            this.fifthImage.setVisibility(fifthVisibility);
            this.sixthImage.setVisibility(sixthVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMessage(final Message message) {
        this.message = message;
        synchronized(this) {
            // Only 0x1 is set, but the rebind still recomputes all six images because they share
            // the 0x3 mask.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the 0x3 block to run even when no message was set, which hides all six
            // images.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the message is set only through setMessage.
        return false;
    }
}
