/*
 * Holds the views of a screen that has name and phone inputs, four cards with two toggles, a
 * member stack, a list, an empty-state layout and an ad layout. It also holds the view model that
 * a subclass binds. All 29 view references are fixed at construction; the view model arrives later
 * through setViewModel.
 */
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

public abstract class ScreenContactBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a value; nothing in this class writes it.
     */
    public ChatViewModelBase mViewModel;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvSubtitle;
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
    public final TextInputEditText edName;
    @NonNull
    public final AppCompatEditText edPhone;
    @NonNull
    public final ImageView imAddMember;
    @NonNull
    public final RoundedImageView imBigGroupAvatar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout layoutEmpty;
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
    public final TextView tvTitle;

    /**
     * All 29 views are matched by position, and many share a type. For example, the cards come as
     * cardFirst, cardFourth, cardSecond, cardThird, so passing them in first-to-fourth order would
     * compile yet fill the wrong cards.
     */
    public ScreenContactBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull TextView tvCount, @NonNull TextView tvSubtitle, @NonNull ImageButton btBack,
        @NonNull TextView tvName, @NonNull CardView cardFirst, @NonNull CardView cardFourth,
        @NonNull CardView cardSecond, @NonNull CardView cardThird,
        @NonNull TextInputEditText edName, @NonNull AppCompatEditText edPhone,
        @NonNull ImageView imAddMember, @NonNull RoundedImageView imBigGroupAvatar,
        @NonNull ImageView imageView, @NonNull ConstraintLayout layoutEmpty,
        @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutFirst,
        @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
        @NonNull ConstraintLayout layoutFourth, @NonNull View divider,
        @NonNull ConstraintLayout layoutFifth, @NonNull TextInputLayout inputLayout,
        @NonNull NextGenNativeAdLayout gleAdLayoutAd, @NonNull RecyclerView recyclerView,
        @NonNull StackMemberView stackMemberView, @NonNull ToggleButton toggleFirst,
        @NonNull ToggleButton toggleSecond, @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
        // The 2 reserves two observable local fields for the subclass to track.
        super(_bindingComponent, _root, 2);
        // Each field gets its parameter unchanged, so the @NonNull on the fields rests on callers
        // passing non-null views; the annotation does no checking at run time.
        this.tvCount = tvCount;
        this.tvSubtitle = tvSubtitle;
        this.btBack = btBack;
        this.tvName = tvName;
        this.cardFirst = cardFirst;
        this.cardFourth = cardFourth;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.edName = edName;
        this.edPhone = edPhone;
        this.imAddMember = imAddMember;
        this.imBigGroupAvatar = imBigGroupAvatar;
        this.imageView = imageView;
        this.layoutEmpty = layoutEmpty;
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
        this.tvTitle = tvTitle;
    }

    /**
     * The signature accepts null; a subclass stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable ChatViewModelBase viewModel);
}
