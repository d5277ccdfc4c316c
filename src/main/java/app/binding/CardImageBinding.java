package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the card, image, content and title views shared by card image layouts.
 */
public abstract class CardImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final CardView card;
    public final ShapeableImageView image;
    public final ConstraintLayout content;
    public final TextView title;

    static {
        // A constant 0 that nothing in this class reads.
        DEFAULT_VALUE = 0;
    }

    public CardImageBinding(Object bindingComponent, View root, CardView card, ShapeableImageView image, ConstraintLayout content, TextView title) {
        super(0, root, bindingComponent);
        this.card = card;
        this.image = image;
        this.content = content;
        this.title = title;
    }
}
