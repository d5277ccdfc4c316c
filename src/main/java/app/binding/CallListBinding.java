/*
 * Abstract binding for a list screen with a RecyclerView, an empty-state text and an end-to-end
 * text, driven by a CallListViewModel passed to setViewModel. The count 2 reserves two
 * observed-field slots, which CallListBindingImpl fills with the model's loading and empty
 * LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel;

public abstract class CallListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvEmpty;

  public final TextView tvEndToEnd;

  public CallListViewModel mViewModel;

  public CallListBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView, final TextView tvEmpty, final TextView tvEndToEnd) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvEndToEnd = tvEndToEnd;
  }

  public abstract void setViewModel(CallListViewModel viewModel);
}
