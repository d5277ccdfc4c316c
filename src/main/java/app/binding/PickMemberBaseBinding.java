/*
 * Abstract binding for a member-picking dialog. It holds title and subtitle text views and a list,
 * plus a state view model field and an abstract setter for the picker's view model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.StateViewModel;
import com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel;

public abstract class PickMemberBaseBinding extends ViewDataBinding {
    public StateViewModel stateViewModel;

    public PickMemberBaseBinding(Object obj, View view, TextView titleText, TextView subtitleText, RecyclerView recyclerView) {
        // Reserves two observed-field slots for registrations made by the subclass.
        super(obj, view, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PickMemberViewModel pickMemberViewModel);
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
}
