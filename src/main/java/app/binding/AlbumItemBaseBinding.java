/*
 * Abstract binding for an album list row. It holds the four row views that a subclass hands in,
 * plus the current AlbumModel, and leaves setAlbum to the subclass. The super call passes zero as
 * the number of observed local fields, so nothing at this level watches LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.AlbumModel;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;

    public final ShapeableImageView avatarView;

    public final TextView countView;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    /**
     * Stays null until setAlbum runs. The subclass reads it at bind time and copes with null.
     */
    public AlbumModel album;

    public AlbumItemBaseBinding(
            Object _bindingComponent,
            View _root,
            ShapeableImageView avatarView,
            ConstraintLayout rootLayout,
            TextView countView,
            TextView titleView
    ) {
        super(_bindingComponent, _root, 0);

        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.countView = countView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind. They do not touch the
     * views directly.
     */
    public abstract void setAlbum(AlbumModel album);
}
