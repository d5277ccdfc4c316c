/*
 * Concrete binding for a tab icon inside a LinearLayout root. mapBindings fills a two-element
 * array using viewIds, and only the root in slot 0 is kept, through LinearBaseBinding. The dirty
 * flag only reports whether the scheduled rebind is still pending.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class TabIconBinding extends LinearBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imTabIcon, 1);
    }

    public long dirtyFlags = -1L;

    public TabIconBinding(androidx.databinding.DataBindingComponent component, View root) {
        // LinearBaseBinding takes the root view first and the component last, so the arguments are
        // ordered differently from the other bindings.
        super(root, (LinearLayout)ViewDataBinding.mapBindings(component, root, 2, null, viewIds)[0], component);
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the view.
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
