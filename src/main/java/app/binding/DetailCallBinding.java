/*
 * Binds the call-detail screen to a view model that exposes three LiveData values. The chat drives
 * the avatar and name, an empty flag drives the content layout's visibility, and a loading flag
 * drives the progress bar. Setting the view model marks bit 8. executeBindings then re-reads the
 * LiveData, registers them under local ids 0, 1 and 2, and applies their values. Later LiveData
 * changes arrive through onFieldChange, which sets bit 1, 2 or 4 for those ids, so only the
 * matching block runs again. Bit 16 forces a full pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tormetix.model.local.ChatModel;

import app.imageloader.BindingAdapters;

public final class DetailCallBinding extends DetailCallListBaseBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout contentLayout;
    public final ContentLoadingProgressBar progressBar;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views without binding tags are found by id: chat info container in slot 5, back button
        // 6, list 7, empty text 8.
        viewIdMap.put(R.id.llChatInfo, 5);
        viewIdMap.put(R.id.btBack, 6);
        viewIdMap.put(R.id.recyclerView, 7);
        viewIdMap.put(R.id.tvEmpty, 8);
    }

    public DetailCallBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private DetailCallBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slots given to the base: back button 6, avatar 2, list 7, name text 1. Slot 0 is the
        // root, 3 the content layout and 4 the progress bar.
        super(dataBindingComponent, view, (ImageButton) mapBindings[6], (RoundedImageView) mapBindings[2], (RecyclerView) mapBindings[7], (TextView) mapBindings[1]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[5];
        TextView textView = (TextView) mapBindings[8];
        this.avatarView.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) mapBindings[3];
        this.contentLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) mapBindings[4];
        this.progressBar.setTag(null);
        this.nameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 lies in every mask tested in executeBindings, so the first pass evaluates all
            // three bindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailCallListViewModel detailCallListViewModel = this.viewModel;
        ChatModel chatModel = null;
        // 31 covers every bit. The inner masks are 25 for the chat (1, 8, 16), 26 for the empty
        // flag (2, 8, 16) and 28 for the loading flag (4, 8, 16).
        if ((j & 31) != 0) {
            if ((j & 25) != 0) {
                LiveData<ChatModel> liveData = detailCallListViewModel != null ? detailCallListViewModel.getChat() : null;
                // Registering under local id 0 replaces any earlier registration for that id, so
                // swapping view models stops updates from the old chat LiveData.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // With no view model or no LiveData, chatModel stays null and is passed to the
                    // adapters as null.
                    chatModel = liveData.getValue();
                }
            }
            if ((j & 26) != 0) {
                LiveData<Boolean> liveData2 = detailCallListViewModel != null ? detailCallListViewModel.getEmpty() : null;
                updateLiveDataRegistration(1, liveData2);
                // A null view model or a null value unboxes to false. That gives GONE (8), so the
                // content layout is hidden.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
                if ((j & 26) != 0) {
                    j |= safeUnbox ? 64 : 32;
                }
                i = safeUnbox ? 0 : 8;
            } else {
                i = 0;
            }
            if ((j & 28) != 0) {
                LiveData<Boolean> liveData3 = detailCallListViewModel != null ? detailCallListViewModel.getLoading() : null;
                updateLiveDataRegistration(2, liveData3);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
                if ((j & 28) != 0) {
                    j |= safeUnbox2 ? 256 : 128;
                }
                // true gives VISIBLE (0), while false or null gives GONE (8). The result goes to
                // progressBar.
                i2 = safeUnbox2 ? 0 : 8;
            } else {
                i2 = 0;
            }
        } else {
            i = 0;
            i2 = 0;
        }
        if ((j & 25) != 0) {
            BindingAdapters.loadAvatar(this.avatarView, chatModel);
            BindingAdapters.setChatName(this.nameView, chatModel);
        }
        // Example: a view model set with empty true and loading false gives j = 8, so the content
        // layout becomes VISIBLE and the progress bar GONE.
        if ((j & 28) != 0) {
            this.progressBar.setVisibility(i2);
        }
        if ((j & 26) != 0) {
            this.contentLayout.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id given to updateLiveDataRegistration and i2 the changed property id;
        // LiveData changes arrive with property id 0, and any other id is ignored.
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Returning true tells the base class the binding is dirty, so it requests a rebind.
            return true;
        }
        if (i == 1) {
            LiveData liveData = (LiveData) obj;
            // Local id 1 is the empty LiveData; the helper called here sets bit 2.
            return onLoadingChanged(i2);
        }
        if (i != 2) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        // Local id 2 is the loading LiveData; the helper called here sets bit 4.
        return onHeaderChanged(i2);
    }

    @Override
    public final void setViewModel(DetailCallListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 sits in all three masks, so a new view model re-reads and re-registers every
            // LiveData.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public final boolean onHeaderChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onLoadingChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            setViewModel((DetailCallListViewModel) variable);
            return true;
        }
        return false;
    }
}
