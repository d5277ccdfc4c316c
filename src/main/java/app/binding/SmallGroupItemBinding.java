/*
 * Binding for a small group list row with no data expressions. mapBindings fills six slots: the
 * root ConstraintLayout at 0 and, through viewsById, an inner ConstraintLayout, a
 * SmallGroupAvatarView, a content LinearLayout and two text views at 1 to 5. Only slot 1 is passed
 * to ConstraintLayoutBaseBinding. The constructor and invalidateAll request a rebind with bit 1
 * set, and each pass only clears the flags.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.widget.avatar.SmallGroupAvatarView;

public final class SmallGroupItemBinding extends ConstraintLayoutBaseBinding {

    /**
     * Covers slots 1 to 5; the root in slot 0 has no entry.
     */
    public static final SparseIntArray viewsById;

    /**
     * Guarded by synchronized(this). The constructor replaces the initial -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.llRoot, 1);
        viewsById.put(R.id.avatarView, 2);
        viewsById.put(R.id.llContent, 3);
        viewsById.put(R.id.tvName, 4);
        viewsById.put(R.id.tvMessage, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SmallGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsById));
    }

    private SmallGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the llRoot entry, the inner ConstraintLayout, not the root in slot 0.
        super(bindingComponent, root, (ConstraintLayout) bindings[1]);
        // Remaining layout views; only their types are checked
        SmallGroupAvatarView avatarView = (SmallGroupAvatarView) bindings[2];
        LinearLayout contentLayout = (LinearLayout) bindings[3];
        TextView messageView = (TextView) bindings[5];
        TextView nameView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the one pending pass; hasPendingBindings reports it until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
