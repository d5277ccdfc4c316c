/*
 * Binds the photo album screen to a MyPhotoViewModel. The view model exposes six LiveData values:
 * empty, loading, subtitle, UI state, hasContent and title. Each one is registered under a local
 * field id, and a change marks one bit in dirtyFlags. executeBindings takes a snapshot of those
 * bits and re-reads only the values whose group mask overlaps the snapshot, then writes text,
 * icons and visibility to the views. The back-handler click runs onClick, which edits the shared
 * PhotoState and posts it back through the view model.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.myphoto.MyPhotoViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.model.AlbumModel;
import app.model.PhotoState;
import app.result.Resource;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyPhotoBinding2 extends MyPhotoBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to their slots in the array built by mapBindings. Slots 8 to 12 hold views
     * that have no binding expressions, and slots 0 to 7 hold the tagged views that this class or
     * its superclass writes to.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llTopBar, 8);
        viewIds.put(R.id.btBack, 9);
        viewIds.put(R.id.recyclerView, 10);
        viewIds.put(R.id.btShareMedia, 11);
        viewIds.put(R.id.btDelete, 12);
    }

    public final ImageView icon;
    public final TextView title;
    public final ContentLoadingProgressBar progressBar;
    public final TextView countText;
    public final ClickListener backHandler;
    /**
     * Starts with every bit set. The constructor narrows it to 0x80 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public MyPhotoBinding2(DataBindingComponent database, View view) {
        // Requests 13 slots, indices 0 to 12, which covers the highest index in viewIds (12).
        this(database, view, ViewDataBinding.mapBindings(database, view, 13, null, viewIds));
    }

    /**
     * The array indices must match the layout's tags and viewIds. A wrong index here fails with a
     * ClassCastException during construction.
     */
    private MyPhotoBinding2(DataBindingComponent database, View root, Object[] fields) {
        super(database, root, (LinearLayout) fields[9],
                (ImageButton) fields[12],
                (TextView) fields[3],
                (ImageButton) fields[11],
                (ConstraintLayout) fields[6],
                (LinearLayout) fields[4],
                (RecyclerView) fields[10]);
        // Clears the layout tags that mapBindings used to locate these inherited views, once the
        // views are held in fields.
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) fields[0]).setTag(null);
        this.icon = (ImageView) fields[1];
        this.icon.setTag(null);
        this.title = (TextView) fields[2];
        this.title.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) fields[5];
        this.progressBar.setTag(null);
        this.countText = (TextView) fields[7];
        this.countText.setTag(null);
        // Stores this binding on the root view so that data binding lookups from the root return
        // this instance.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed to onClick. That method ignores the id, so every click on this
        // listener runs the same selection logic.
        this.backHandler = new ClickListener(this, 1);
        synchronized (this) {
            // 0x80 falls inside every group mask, so the first rebind reads all values and also
            // attaches the click listener.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A local snapshot of dirtyFlags is taken under the lock and the field is zeroed. Changes
        // that arrive during binding then set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextState = null;
        String subtitleCS = null;
        String text = null;
        boolean isValueEmpty = false;
        boolean showProgress = false;
        int thirdBarVisibility = 0;
        int state = 0;
        int state2 = 0;
        int state5 = 0;
        Drawable icon = null;
        MyPhotoViewModel model = mViewModel;
        // Bit layout: 0x1 empty, 0x2 loading, 0x4 subtitle, 0x8 UI state, 0x10 hasContent, 0x20
        // title, 0x40 new view model, 0x80 full invalidate. Because each group mask includes 0x40
        // and 0x80, swapping the model re-reads everything.
        if ((dirtyFlags & 0xffL) != 0) {

            // The mask 0xd1 includes 0x10 as well as 0x1. A hasContent change therefore also
            // re-reads empty, since both feed the progress bar.
            if ((dirtyFlags & 0xd1L) != 0) {
                LiveData<Boolean> _emptyLive = model != null ? model.getEmpty() : null;
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0, which sets bit 0x1. Passing null drops any earlier registration for that
                // id.
                updateLiveDataRegistration(0, _emptyLive);
                Boolean _emptyLiveValue = _emptyLive != null ? _emptyLive.getValue() : null;
                isValueEmpty = ViewDataBinding.safeUnbox(_emptyLiveValue);
                if ((dirtyFlags & 0xd1L) != 0) {
                    // Setting 0x10000 when the value is not empty is what triggers the hasContent
                    // read further down.
                    if (isValueEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> _loadLive = model != null ? model.getLoading() : null;
                updateLiveDataRegistration(1, _loadLive);
                Boolean _loadLiveValue = _loadLive != null ? _loadLive.getValue() : null;

                boolean isValueLoad = ViewDataBinding.safeUnbox(_loadLiveValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (isValueLoad) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // The two visibilities are opposites. With loading true, footerLayout shows and
                // titleText is GONE; with loading false, the reverse.
                state = isValueLoad ? View.VISIBLE : View.GONE;
                state5 = isValueLoad ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> _subtitleLive = model != null ? model.getSubtitle() : null;
                updateLiveDataRegistration(2, _subtitleLive);
                subtitleCS = _subtitleLive != null ? _subtitleLive.getValue() : null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<PhotoState> _stateLive = model != null ? model.getUiState() : null;
                updateLiveDataRegistration(3, _stateLive);
                PhotoState _state = _stateLive != null ? _stateLive.getValue() : null;
                // A null model or a null state value counts as not selecting.
                boolean isValueState = _state != null ? _state.selecting : false;

                if ((dirtyFlags & 0xc8L) != 0) {
                    if (isValueState) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                thirdBarVisibility = isValueState ? View.VISIBLE : View.GONE;
                // In selection mode the icon is a close icon and the title reads the cancel
                // string. Otherwise it shows a left chevron and the my-photo string.
                icon = isValueState ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_baseline_close_32) : AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_baseline_chevron_left_32);
                titleTextState = isValueState ? title.getResources().getString(R.string.action_cancel) : title.getResources().getString(R.string.home_my_photo);
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> _title = model != null ? model.getTitle() : null;
                updateLiveDataRegistration(5, _title);
                text = _title != null ? _title.getValue() : null;
            }
        }
        // The second flag is only read when the first one is false
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<Boolean> _hasLive = model != null ? model.getHasContent() : null;
            updateLiveDataRegistration(4, _hasLive);
            Boolean _hasLiveValue = _hasLive != null ? _hasLive.getValue() : null;
            // safeUnbox turns a null value into false, so a missing hasContent hides the progress
            // bar unless empty is true.
            showProgress = ViewDataBinding.safeUnbox(_hasLiveValue);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // The progress bar shows when empty is true or hasContent is true. For example,
            // empty=false and hasContent=true gives VISIBLE; both false gives GONE.
            if (isValueEmpty) {
                showProgress = true;
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                dirtyFlags |= showProgress ? 0x200L : 0x100L;
            }
            state2 = showProgress ? View.VISIBLE : View.GONE;
        }
        // View writes come after all values are computed, and each one is guarded by the same mask
        // as its read. A title-only change (0x20) therefore touches only countText.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitleCS);
        }
        // Only a full invalidate sets 0x80, so the listener is attached at construction and after
        // invalidateAll, not on a view model swap.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(backHandler);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.titleText.setVisibility(state5);
            this.footerLayout.setVisibility(state);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.contentLayout.setVisibility(thirdBarVisibility);
            this.icon.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.title, titleTextState);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            this.progressBar.setVisibility(state2);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.countText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * localFieldId equals the index given to updateLiveDataRegistration. A fieldId of 0 marks the
     * value as changed; any other id returns false and leaves the flags unchanged.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeModelLoading(fieldId);
            case 2:
                return onChangeModelSubtitle(fieldId);
            case 3:
                return onChangeModelUiState(fieldId);
            case 4:
                return onChangeModelHasContent(fieldId);
            case 5:
                return onChangeModelTitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelUiState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelHasContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MyPhotoViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // Enters selection mode, or toggles select-all while already selecting
    @Override
    public final void onClick(int sourceId) {
        MyPhotoViewModel viewModel = mViewModel;
        // With no view model set, the click does nothing.
        if (viewModel != null ? true : false) {
            PhotoState uiState = viewModel.getPhotoState();
            boolean selecting = uiState.selecting;
            ArrayList photos = uiState.photos;
            // Entering selection clears every photo's selected flag, sets canSelect to true and
            // resets position to -1.
            if (!selecting) {
                uiState.selecting = true;
                uiState.canSelect = true;
                uiState.position = -1;
                Iterator iterator = photos.iterator();

                while (iterator.hasNext()) {
                    ((AlbumModel) iterator.next()).selected = false;
                }
            } else {
                // The loop stops at the first unselected photo. An empty list leaves allSelected
                // true.
                boolean allSelected = true;
                Iterator checked = photos.iterator();
                while (checked.hasNext()) {
                    AlbumModel photo = (AlbumModel) checked.next();
                    if (!photo.selected) {
                        allSelected = false;
                        break;
                    }
                }

                uiState.selecting = true;
                uiState.canSelect = false;
                uiState.position = -1;

                Iterator iterator = photos.iterator();
                while (iterator.hasNext()) {
                    AlbumModel photo = (AlbumModel) iterator.next();
                    // Every photo gets the inverse of allSelected. For example, 2 of 3 selected
                    // gives allSelected=false, so all 3 become selected; 3 of 3 selected clears
                    // them all.
                    photo.selected = !allSelected;
                }
            }
            // The same PhotoState object is posted again, wrapped in Resource.Success, so
            // observers of getState see the edited list.
            viewModel.getState().setValue(new Resource.Success<>(uiState));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x80 alone, which triggers a full rebind including the click listener.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the view model can only be set through setViewModel.
        return false;
    }
}
