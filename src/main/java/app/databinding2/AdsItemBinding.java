/*
 * Binds an ad item layout to an AdsFullViewModel. When the view model's mapped ads LiveData holds
 * a success state, its AdsModel fills the title, description, action button text, rating and icon.
 * Clicks on the icon or the action button make the view model build the ad link. Changes are
 * recorded as bits in mDirtyFlags: 1 for the LiveData value, 2 for a new view model and 4 for a
 * full invalidation. After requestRebind, executeBindings consumes these bits.
 */
package app.databinding2;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.faketextmessage.waprank.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel;

import app.imageloader.BindingAdapters;

import app.ads.AdsFullViewModel;

import callback.ClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class AdsItemBinding extends AdsItemBindingBase implements ClickListener.ClickCallback {
    /**
     * These are views that have ids but no binding expression, mapped to slots 6 to 8 of the
     * bindings array; slots 0 to 5 hold the views the expressions write to.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardFeature, 6);
        sViewsWithIds.put(R.id.imFullFeature, 7);
        sViewsWithIds.put(R.id.btClose, 8);
    }

    public final ClickListener actionCallback;
    public final ClickListener adsIconCallback;
    public long mDirtyFlags;
    public final TextView descriptionText;
    public final TextView titleText;

    public AdsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are needed: the six bound views plus the three id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AdsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 5 is the action button, 8 the close button, 6 the feature card,
        // 1 the icon, 7 the full image, 0 the container and 3 the rating bar.
        super(((Object) (bindingComponent)), root, ((MaterialButton) (bindings[5])), ((MaterialButton) (bindings[8])), ((CardView) (bindings[6])), ((ShapeableImageView) (bindings[1])), ((AppCompatImageView) (bindings[7])), ((LinearLayout) (bindings[0])), ((RatingBar) (bindings[3])));
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.adsIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        this.ratingBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as sourceId in onClick.
        this.adsIconCallback = new ClickListener(this, 1);
        this.actionCallback = new ClickListener(this, 2);
        synchronized (this) {
            // Only bit 4 is set, so the first executeBindings both attaches the click listeners
            // and fills every view.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, marks bit 1; any other id returns
     * false and schedules nothing.
     */
    private boolean onChangeViewModelMappedAdsState(LiveData viewModelMappedAdsState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelMappedAdsState((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        float viewModelMappedAdsStateRate = 0.0f;
        long dirtyFlags = 0L;
        AdsModel adsModel = null;
        String viewModelMappedAdsStateRandomDes = null;
        String viewModelMappedAdsStateRandomTitle = null;
        String actionButton = null;
        // Copying and clearing the flags in one locked step means a change that lands while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdsFullViewModel viewModel = this.mViewModel;
        // Mask 7 matches any of the three bits. After a LiveData update the flags are 1, so 1 & 7
        // = 1 re-reads the content, while 1 & 4 = 0 leaves the listeners as they are.
        if ((dirtyFlags & 7) != 0) {
            LiveData viewModelMappedAdsState = null;
            if (viewModel != null) {
                viewModelMappedAdsState = viewModel.getMappedAdsState();
            }
            // Registering on each pass ties slot 0 to the current view model's LiveData, so after
            // a view model swap only the new one triggers onFieldChange.
            this.updateLiveDataRegistration(0, viewModelMappedAdsState);
            if (viewModelMappedAdsState != null) {
                // Only a LoadState.DataSuccess value yields a model. Any other value, or null,
                // leaves the texts null and the rating 0, so the views are cleared.
                adsModel = viewModelMappedAdsState.getValue() instanceof app.loadstate.LoadState.DataSuccess ? (AdsModel) ((app.loadstate.LoadState.DataSuccess) viewModelMappedAdsState.getValue()).getBody() : null;
            }
            if (adsModel != null) {
                viewModelMappedAdsStateRandomTitle = adsModel.randomTitle();
                viewModelMappedAdsStateRate = adsModel.getRate();
                viewModelMappedAdsStateRandomDes = adsModel.randomDes();
                actionButton = adsModel.getActionButton();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.actionCallback);
            this.adsIcon.setOnClickListener(this.adsIconCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButton);
            ShapeableImageView imageView = this.adsIcon;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            // With an icon, Picasso loads it and shows the placeholder thumbnail while loading and
            // on error. Without one, the placeholder itself is loaded, which replaces any earlier
            // ad's icon.
            if ((adsModel != null ? adsModel.getAdsIcon() : null) != null) {
                RequestCreator tag = Picasso.get().load(adsModel.getAdsIcon());
                tag.error(R.drawable.ic_image_holder_thumb);
                tag.placeholder(R.drawable.ic_image_holder_thumb);
                tag.into(imageView);
            } else {
                Picasso tag2 = Picasso.get();
                tag2.getClass();
                RequestCreator request = tag2.load(R.drawable.ic_image_holder_thumb);
                request.into(imageView);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMappedAdsStateRandomTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelMappedAdsStateRandomDes);
            RatingBar tag3 = this.ratingBar;
            if (tag3.getRating() != viewModelMappedAdsStateRate) {
                tag3.setRating(viewModelMappedAdsStateRate);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setViewModel(AdsFullViewModel adsFullViewModel) {
        // Bit 2 marks the view model swap; 13 is the same variable id that setVariable accepts.
        this.mViewModel = adsFullViewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten, not ORed, because bit 4 alone passes both masks that
            // executeBindings tests.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            setViewModel((AdsFullViewModel) variable);
            return true;
        }
        return false;
    }

    // Both the icon (id 1) and the action button (id 2) open the ad's link through the view model.
    @Override
    public final void onClick(int sourceId) {
        AdsFullViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.buildAdsUrl();
        }
    }
}
