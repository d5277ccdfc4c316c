/*
 * Holds the chat list page's RecyclerView, its empty-text view and the current FriendListViewModel
 * for the subclass that binds them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel;

public abstract class FriendListBindingBase extends ViewDataBinding {

	public final TextView emptyText;
	public FriendListViewModel viewModel;
	public final RecyclerView recyclerView;

	public FriendListBindingBase(Object bindingComponent, View view, RecyclerView recyclerView, TextView emptyText) {
		// Two local field slots match the two LiveData the subclass registers in slots 0 and 1.
		super(bindingComponent, view, 2);
		this.recyclerView = recyclerView;
		this.emptyText = emptyText;
	}

	public abstract void setViewModel(FriendListViewModel viewModel);
}
