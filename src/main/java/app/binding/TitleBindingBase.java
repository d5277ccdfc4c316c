/*
 * Holds the single title text view of a header-style binding for a subclass to assign. No local
 * fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;
	public final TextView titleText;

	public TitleBindingBase(Object bindingComponent, View view, TextView titleText) {
		super(bindingComponent, view, 0);
		this.titleText = titleText;
	}
}
