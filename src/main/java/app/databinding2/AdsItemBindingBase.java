/*
 * Holds the views of the ad item layout and the current AdsFullViewModel for the binding subclass,
 * which fills the views and reacts to clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdsFullViewModel;

public abstract class AdsItemBindingBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialButton closeButton;
    public final CardView featureCard;
    /**
     * Set by setViewModel in the subclass and read by executeBindings and onClick; it may be null,
     * and both readers check for that.
     */
    public AdsFullViewModel mViewModel;
    public final ShapeableImageView adsIcon;
    public final AppCompatImageView fullFeatureImage;
    public final LinearLayout container;
    public final RatingBar ratingBar;

    public AdsItemBindingBase(Object bindingComponent, View root, MaterialButton actionButton, MaterialButton closeButton, CardView featureCard, ShapeableImageView adsIcon, AppCompatImageView fullFeatureImage, LinearLayout container, RatingBar ratingBar) {
        // Passes 1 as the number of observable fields, the single slot that AdsItemBinding uses
        // for the view model's mapped ads LiveData.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.featureCard = featureCard;
        this.adsIcon = adsIcon;
        this.fullFeatureImage = fullFeatureImage;
        this.container = container;
        this.ratingBar = ratingBar;
    }

    public abstract void setViewModel(AdsFullViewModel viewModel);
}
