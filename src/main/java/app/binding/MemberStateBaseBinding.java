package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for a group member row with three stacked avatars and a state text.
 */
public abstract class MemberStateBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarView1;
    public final RoundedImageView avatarView2;
    public final RoundedImageView avatarView3;
    public final ConstraintLayout memberLayout;
    public final TextView stateText;
    public static final int layoutId = 0;

    /**
     * The first three parameters fill avatarView1 to avatarView3 in that order.
     */
    public MemberStateBaseBinding(Object obj, View view, RoundedImageView roundedImageView, RoundedImageView roundedImageView2, RoundedImageView roundedImageView3, ConstraintLayout constraintLayout, TextView textView) {
        super(0, view, obj);
        this.avatarView1 = roundedImageView;
        this.avatarView2 = roundedImageView2;
        this.avatarView3 = roundedImageView3;
        this.memberLayout = constraintLayout;
        this.stateText = textView;
    }
}
