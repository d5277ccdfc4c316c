/*
 * Holds the card, image, content and title views of the home item layout. Static helpers inflate
 * that layout or bind a view already inflated from it. It declares no binding variables.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView card;
    public final ShapeableImageView image;
    public final ConstraintLayout content;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 passed to the parent means no observed fields are tracked.
     */
    public CardImageBinding(Object bindingComponent, View root, CardView card, ShapeableImageView image, ConstraintLayout content, TextView title) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.image = image;
        this.content = content;
        this.title = title;
    }

    /**
     * When attachToRoot is false, the view is returned unattached and root only supplies layout
     * params.
     */
    @NonNull
    public static CardImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_home, root, attachToRoot);
    }

    @NonNull
    public static CardImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_home, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    @NonNull
    public static CardImageBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
