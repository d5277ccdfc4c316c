/*
 * Abstract binding with no views or observed fields; its constructor takes the view before the
 * component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBaseBinding extends ViewDataBinding {
    public EmptyLayoutBaseBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
