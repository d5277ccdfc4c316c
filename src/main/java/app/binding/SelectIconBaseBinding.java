/*
 * Abstract base for a binding over the item_theme layout, holding an icon image, a selected-state
 * image and the root ConstraintLayout. Its static inflate and bind helpers delegate to
 * DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SelectIconBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageView iconImage;

    public final ImageView selectedImage;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    public SelectIconBaseBinding(Object obj, View view, ImageView iconImage, ImageView selectedImage, ConstraintLayout rootLayout) {
        // No local observable fields.
        super(obj, view, 0);
        this.iconImage = iconImage;
        this.selectedImage = selectedImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SelectIconBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is returned unattached and root is used only for
        // layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_theme, root, attachToRoot);
    }

    @NonNull
    public static SelectIconBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_theme, null, false);
    }

    @NonNull
    public static SelectIconBaseBinding bind(@NonNull android.view.View view) {
        // Reuses a binding already stored on the view's tag, or builds one if there is none.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
