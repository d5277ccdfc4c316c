/*
 * Holds the single ShapeableImageView of the full-size photo item layout. Static helpers inflate
 * that layout or bind a view already inflated from it.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ShapeableImageView image;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The third argument 0 tells ViewDataBinding there are no observed fields to track.
     */
    public ShapeableImageBinding(Object bindingComponent, View root, ShapeableImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }

    @NonNull
    public static ShapeableImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_photo_full, root, attachToRoot);
    }

    /**
     * Inflates with no parent and unattached, so the caller adds the root view itself.
     */
    @NonNull
    public static ShapeableImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_photo_full, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    @NonNull
    public static ShapeableImageBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
