/*
 * Abstract base for a binding over the item_my_photo layout, holding a check image, a shaped icon
 * image and the root ConstraintLayout. Its static inflate and bind helpers go through
 * DataBindingUtil, which chooses the concrete class.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class IconBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageView checkImage;

    public final ShapeableImageView iconImage;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    public IconBaseBinding(Object obj, View view, ImageView checkImage, ShapeableImageView iconImage, ConstraintLayout rootLayout) {
        // No local observable fields.
        super(obj, view, 0);
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static IconBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_my_photo, root, attachToRoot);
    }

    @NonNull
    public static IconBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not applied until the
        // view is added to a container.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_my_photo, null, false);
    }

    @NonNull
    public static IconBaseBinding bind(@NonNull android.view.View view) {
        // Returns the binding already stored on the view if one exists; otherwise it creates one
        // for the layout the view came from.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
