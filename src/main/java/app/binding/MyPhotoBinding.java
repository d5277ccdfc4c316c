/*
 * Abstract binding for a photo screen with header, content and footer areas, a photo list and a
 * MyPhotoViewModel variable. Views are fixed in the constructor, while the view model is left to
 * subclasses through setViewModel and read back with getViewModel. The 6 passed to super reserves
 * six observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel;

public abstract class MyPhotoBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final ImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final RecyclerView photoList;
    /**
     * Null until subclass code assigns it; getViewModel returns it as is.
     */
    public MyPhotoViewModel mViewModel;

    public MyPhotoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this signature.
     */
    public MyPhotoBinding(Object component, View root, LinearLayout headerLayout, ImageButton backButton,
        TextView titleText, ImageButton actionButton, ConstraintLayout contentLayout,
        LinearLayout footerLayout, RecyclerView photoList) {
        super(component, root, 6);
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.photoList = photoList;
    }

    public abstract void setViewModel(MyPhotoViewModel model);

}
