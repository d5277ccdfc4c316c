/*
 * Holds typed references to a card layout's views (the card, its content layout, and its title and
 * subtitle texts) for a data-binding subclass to fill in. The base is built with zero local field
 * slots, since it observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;
	public final CardView cardView;
	public final ConstraintLayout contentLayout;
	public final TextView subtitleText;
	public final TextView titleText;

	public CardBindingBase(Object bindingComponent, View view, CardView cardView, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText) {
		super(bindingComponent, view, 0);
		this.cardView = cardView;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
