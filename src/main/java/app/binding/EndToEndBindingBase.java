/*
 * Holds a binding's root ConstraintLayout and its end-to-end text view for a subclass to assign.
 * DEFAULT_ID is a constant 0, and no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EndToEndBindingBase extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;
	public final TextView endToEndText;
	public final ConstraintLayout rootLayout;

	public EndToEndBindingBase(Object bindingComponent, View view, ConstraintLayout rootLayout, TextView endToEndText) {
		super(bindingComponent, view, 0);
		this.rootLayout = rootLayout;
		this.endToEndText = endToEndText;
	}
}
