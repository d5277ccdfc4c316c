/*
 * Base binding with no view fields and no observed local fields. Its constructor takes the root
 * view first and the binding component second.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

	public ViewBindingBase(View view, Object bindingComponent) {
		super(bindingComponent, view, 0);
	}
}
