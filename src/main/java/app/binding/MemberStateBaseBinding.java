/*
 * Abstract binding for the group-member layout, which holds three rounded avatar views, their
 * constraint-layout container and a state text view. It observes no fields, and static helpers
 * inflate or bind that layout through DataBindingUtil.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MemberStateBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarView1;
    public final RoundedImageView avatarView2;
    public final RoundedImageView avatarView3;
    public final ConstraintLayout memberLayout;
    public final TextView stateText;
    public static final int layoutId = 0;

    /**
     * Arguments run avatar 1, 2, 3, then container, then state text; subclasses must keep that
     * order.
     */
    public MemberStateBaseBinding(Object obj, View view, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.avatarView1 = roundedImageView;
        this.avatarView2 = roundedImageView2;
        this.avatarView3 = roundedImageView3;
        this.memberLayout = constraintLayout;
        this.stateText = textView;
    }

    @NonNull
    public static MemberStateBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_group_member, root, attachToRoot);
    }

    @NonNull
    public static MemberStateBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the caller adds the view and no parent layout
        // params apply.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_group_member, null, false);
    }

    @NonNull
    public static MemberStateBaseBinding bind(@NonNull android.view.View view) {
        // Returns the binding already stored on the view, or creates a new one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
