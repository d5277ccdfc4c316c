/*
 * Holds a seek-bar dialog's views (cancel and done texts, a message card, the seek bar, a duration
 * text and two labels) plus a selected flag that a subclass turns into label tints. Each subclass
 * decides how setSelected marks the binding dirty.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarDialogBindingBase extends ViewDataBinding {

	public final TextView cancelButton;
	public final TextView doneButton;
	public final CardView messageContainer;
	public final SeekBar seekBar;
	public final TextView durationText;
	public final TextView primaryLabel;
	public final TextView secondaryLabel;
	/**
	 * May be null, and DialogAddVoiceBinding unboxes a null value as false.
	 */
	public Boolean selected;

	public SeekBarDialogBindingBase(Object bindingComponent, View view, TextView cancelButton, TextView doneButton, CardView cardView, SeekBar seekBar, TextView durationText, TextView primaryLabel, TextView secondaryLabel) {
		super(bindingComponent, view, 0);
		this.cancelButton = cancelButton;
		this.doneButton = doneButton;
		this.messageContainer = cardView;
		this.seekBar = seekBar;
		this.durationText = durationText;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
	}

	public abstract void setSelected(Boolean selected);

	/** Same switch as setSelected, under the name the voice dialog's click dispatcher uses. */
	public void setActive(Boolean active) {
		setSelected(active);
	}
}
