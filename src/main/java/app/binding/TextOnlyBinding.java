package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Binding for a layout that is a single TextView with nothing bound to it.
 */
public final class TextOnlyBinding extends EmptyLayoutBaseBinding {

    public long dirtyFlags = -1L;

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root TextView, and no id map because no view inside is named.
        this(bindingComponent, root, ViewDataBinding.n(root, 1, null));
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty with bit 1 so the first check reports work pending.
            this.dirtyFlags = 1L;
        }
        q();
    }
}
