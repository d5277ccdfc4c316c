/*
 * Abstract binding for a photo-picking dialog with title and subtitle labels, positive and
 * negative buttons, top and bottom bars, a list and a PickPhotoViewModel variable. Views are fixed
 * in the constructor, while the view model is left to subclasses through setViewModel. The 8
 * passed to super reserves eight observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel;

public abstract class PickPhotoBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView subtitleView;
    public final LinearLayout topLayout;
    public final TextView titleView;
    public final RecyclerView listView;
    /**
     * Public and null until assigned.
     */
    public PickPhotoViewModel viewModel;

    /**
     * Parameter order differs from the field declarations, so callers must follow this signature.
     */
    public PickPhotoBinding(Object component, View root, TextView subtitleView,
        TextView titleView, MaterialButton positiveButton, MaterialButton negativeButton,
        LinearLayout topLayout, LinearLayout bottomLayout, RecyclerView listView) {
        super(component, root, 8);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
    }

    public abstract void setViewModel(PickPhotoViewModel model);

}
