/*
 * Concrete binding for a tab with a name label and a badge label in a LinearLayout. viewIds maps
 * the name to slot 1 and the badge to slot 2 of a three-element array. The private constructor
 * passes the root, badge and name to LinearInfoBaseBinding in that order. With no variables, the
 * dirty flag only marks a pending rebind.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class TabItemBinding extends LinearInfoBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvTabName, 1);
        viewIds.put(R.id.tvTabBadge, 2);
    }

    public long dirtyFlags = -1L;

    public TabItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Delegating lets the mapped array be built once and read by the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private TabItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] viewRefs) {
        // Badge (slot 2) is passed before name (slot 1); swapping these would bind the labels the
        // wrong way round.
        super(component, root, (LinearLayout) viewRefs[0], (TextView) viewRefs[2], (TextView) viewRefs[1]);
        this.infoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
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
