/*
 * Abstract binding for a call-detail screen. It holds the back button, avatar, call RecyclerView
 * and name text, plus a DetailCallListViewModel assigned through the subclass's setViewModel. The
 * super call reserves three observed-field slots for LiveData that a subclass may register.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DetailCallListBaseBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final RoundedImageView avatarView;

    public final RecyclerView callList;

    public final TextView nameView;

    /**
     * Null until setViewModel is called on a concrete subclass.
     */
    public DetailCallListViewModel viewModel;

    public DetailCallListBaseBinding(
            Object _bindingComponent,
            View _root,
            ImageButton backButton,
            RoundedImageView avatarView,
            RecyclerView callList,
            TextView nameView
    ) {
        super(_bindingComponent, _root, 3);

        this.backButton = backButton;
        this.avatarView = avatarView;
        this.callList = callList;
        this.nameView = nameView;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind, as the other bindings
     * do.
     */
    public abstract void setViewModel(DetailCallListViewModel viewModel);
}
