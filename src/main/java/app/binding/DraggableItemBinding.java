/*
 * Concrete binding for a card item with drag, delete and sticker views. The static viewIds table
 * tells mapBindings which array slot each view id fills, and the private constructor hands the
 * sticker image and centre view to ImageItemBinding. With no variables or observed fields, the
 * dirty flag only tracks whether a rebind is pending.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class DraggableItemBinding extends ImageItemBinding {

    /**
     * Keys are view ids and values are slots in the nine-element array from mapBindings; slot 0
     * holds the root card, so numbering starts at 1.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llRoot, 1);
        viewIds.put(R.id.btDrag, 2);
        viewIds.put(R.id.tvFrom, 3);
        viewIds.put(R.id.llSelectedItem, 4);
        viewIds.put(R.id.btDelete, 5);
        viewIds.put(R.id.imSticker, 6);
        viewIds.put(R.id.tvContent, 7);
        viewIds.put(R.id.viewContentCenter, 8);
    }

    public long dirtyFlags = -1L;

    public DraggableItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Delegating lets the mapped array be built once and shared by every cast in the private
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIds));
    }

    private DraggableItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 6 is imSticker and slot 8 is viewContentCenter, as set in viewIds; editing the
        // table without these indices would cast the wrong view.
        super(component, root, (ImageView) bindings[6], (View) bindings[8]);
        ((CardView)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value marks the first bind as pending until requestRebind runs
            // executeBindings.
            dirtyFlags = 1L;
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
