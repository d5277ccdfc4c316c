/*
 * Abstract binding base for a photo detail screen. It holds seven views as final fields plus a
 * view model reference, which subclasses set through setViewModel and callers read through
 * getViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel;

public abstract class DetailPhotoBaseBinding extends ViewDataBinding {

    /**
     * Public and not final; it stays null until assigned, since nothing here sets it.
     */
    public DetailPhotoViewModel mViewModel;

    public DetailPhotoViewModel getViewModel() {
        return mViewModel;
    }

    public final ImageButton backButton;

    public final LinearLayout bottomLayout;

    public final ImageView imageView;

    public final ImageButton moreButton;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    public DetailPhotoBaseBinding(Object obj, View view, ImageView imageView, ImageButton backButton, ImageButton moreButton, ConstraintLayout rootLayout, LinearLayout bottomLayout, TextView titleView, ViewPager2 viewPager2) {
        // Three is the number of local observable fields ViewDataBinding reserves, unlike the zero
        // used by the layout-only bindings.
        super(obj, view, 3);
        // Parameter order differs from field order: imageView comes first and viewPager2 comes
        // last.
        this.imageView = imageView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(DetailPhotoViewModel detailPhotoViewModel);
}
