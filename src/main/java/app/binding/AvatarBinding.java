/*
 * Abstract binding for a layout with a shaped avatar image, a name label and a time label inside a
 * ConstraintLayout. It also carries an AlbumModel variable, which a subclass must accept through
 * setViewModel. The constructor only stores the views it is handed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.AlbumModel;

public abstract class AvatarBinding extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    public AlbumModel viewModel;

    static {
        NO_ID = 0;
    }

    public AvatarBinding(Object bindingComponent, View root, ShapeableImageView avatarImage,
        ConstraintLayout rootLayout, TextView nameText, TextView timeText) {
        // The 0 is the number of observed-field slots ViewDataBinding reserves, so this base type
        // has no LiveData or observable registrations of its own.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    /**
     * Sets the view model.
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable AlbumModel viewModel);

}
