/*
 * Holds typed references to a button, an image, two text views and a rating bar from the
 * item_more_app layout, plus inflate and bind helpers. The helpers go through DataBindingUtil,
 * which creates the concrete binding generated for that layout. Callers then read the public final
 * view fields directly.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RatingDialogBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialButton actionButton;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final RatingBar ratingBar;
    public final TextView descriptionText;

    static {
        NONE = 0;
    }

    public RatingDialogBinding(Object obj, View view, MaterialButton actionButton, ShapeableImageView avatarImage, TextView nameText, RatingBar ratingBar, TextView descriptionText) {
        // 0 observable local fields: nothing is observed at this level.
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ratingBar = ratingBar;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_more_app, root, attachToRoot);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the inflated root receives no layout parameters from a parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_more_app, null, false);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull android.view.View view) {
        // Returns the binding already attached to the view, or creates one for a view inflated
        // from this layout.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
