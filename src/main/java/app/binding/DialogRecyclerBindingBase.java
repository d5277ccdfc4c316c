/*
 * Holds references to a dialog layout's cancel and done text views, its title and a RecyclerView
 * list, for a subclass that maps the views. Zero local field slots are reserved because nothing is
 * observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRecyclerBindingBase extends ViewDataBinding {

	public final TextView cancelButton;
	public final TextView doneButton;
	public final RecyclerView recyclerView;
	public final TextView titleText;

	public DialogRecyclerBindingBase(Object bindingComponent, View view, TextView cancelButton, TextView doneButton, RecyclerView recyclerView, TextView titleText) {
		super(bindingComponent, view, 0);
		this.cancelButton = cancelButton;
		this.doneButton = doneButton;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}
}
