package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmelia.fakeimess.ui.widget.StackMemberView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

import app.dialog.ChatViewModelBase;

/**
 * Base binding for the contact screen. It holds many views and a ChatViewModelBase that subclasses
 * set.
 */
public abstract class ScreenContactBinding extends ViewDataBinding {
    public ChatViewModelBase mViewModel;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final ImageButton btBack;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final CardView cardFirst;
    @NonNull
    public final CardView cardFourth;
    @NonNull
    public final CardView cardSecond;
    @NonNull
    public final CardView cardThird;
    @NonNull
    public final TextInputEditText etInput;
    @NonNull
    public final AppCompatEditText etMessage;
    @NonNull
    public final ImageView imBackground;
    @NonNull
    public final RoundedImageView imCallIcon;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout emptyView;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
    @NonNull
    public final ConstraintLayout layoutFourth;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout layoutFifth;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final NextGenNativeAdLayout gleAdLayoutAd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StackMemberView stackMemberView;
    @NonNull
    public final ToggleButton toggleFirst;
    @NonNull
    public final ToggleButton toggleSecond;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvLabel;

    /**
     * There are 29 views in a fixed order, with repeated types: four CardViews, five
     * ConstraintLayouts for the layout fields, and TextViews. A swapped pair still compiles and
     * binds the wrong view, so keep the order in line with the caller.
     */
    public ScreenContactBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull TextView tvCount, @NonNull TextView tvDone, @NonNull ImageButton btBack,
        @NonNull TextView tvName, @NonNull CardView cardFirst, @NonNull CardView cardFourth,
        @NonNull CardView cardSecond, @NonNull CardView cardThird,
        @NonNull TextInputEditText etInput, @NonNull AppCompatEditText etMessage,
        @NonNull ImageView imBackground, @NonNull RoundedImageView imCallIcon,
        @NonNull ImageView imageView, @NonNull ConstraintLayout emptyView,
        @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutFirst,
        @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
        @NonNull ConstraintLayout layoutFourth, @NonNull View divider,
        @NonNull ConstraintLayout layoutFifth, @NonNull TextInputLayout inputLayout,
        @NonNull NextGenNativeAdLayout gleAdLayoutAd, @NonNull RecyclerView recyclerView,
        @NonNull StackMemberView stackMemberView, @NonNull ToggleButton toggleFirst,
        @NonNull ToggleButton toggleSecond, @NonNull TextView tvPhone, @NonNull TextView tvLabel) {
        // 2 is passed to the superclass here, like the call screen base.
        super(2, _root, _bindingComponent);
        this.tvCount = tvCount;
        this.tvDone = tvDone;
        this.btBack = btBack;
        this.tvName = tvName;
        this.cardFirst = cardFirst;
        this.cardFourth = cardFourth;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.etInput = etInput;
        this.etMessage = etMessage;
        this.imBackground = imBackground;
        this.imCallIcon = imCallIcon;
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.layoutContent = layoutContent;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.divider = divider;
        this.layoutFifth = layoutFifth;
        this.inputLayout = inputLayout;
        this.gleAdLayoutAd = gleAdLayoutAd;
        this.recyclerView = recyclerView;
        this.stackMemberView = stackMemberView;
        this.toggleFirst = toggleFirst;
        this.toggleSecond = toggleSecond;
        this.tvPhone = tvPhone;
        this.tvLabel = tvLabel;
    }

    /**
     * Subclasses store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable ChatViewModelBase viewModel);
}
