/*
 * Base for a binding whose layout exposes no view fields and observes nothing, hence zero local
 * field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

	public EmptyBindingBase(Object bindingComponent, View view) {
		super(bindingComponent, view, 0);
	}
}
