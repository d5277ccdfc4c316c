/*
 * Concrete album row binding. setAlbum stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings then takes a snapshot of the dirty bits, clears them under the lock and pushes
 * the album's image, count and title into the views. The constructor and invalidateAll set bit 2,
 * which means a full refresh. Both bits fall inside mask 3, so either one refreshes all three
 * views. No LiveData is observed, so onFieldChange and setVariable always return false.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model.AlbumModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AlbumItemBinding extends AlbumItemBaseBinding {

    /**
     * Every access is guarded by synchronized(this). The constructor replaces the initial value of
     * -1 with 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step. A setAlbum that arrives during
            // the pass therefore leaves fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumModel album = this.album;
        String count = null;
        if ((dirtyFlags & 3) != 0) {
            // A null album gives "0"; a count of 12 gives "12".
            count = String.valueOf(album != null ? album.count : 0);
        }
        if ((dirtyFlags & 3) != 0) {
            app.imageloader.BindingAdapters.loadUri(avatarView, album);
            TextViewBindingAdapter.setText(countView, count);
            TextView titleView = this.titleView;
            // With a null album the title keeps its previous text, while the image call and the
            // count still run.
            if (album != null) {
                // The album with the maximum id stands for all photos
                titleView.setText(album.id == Long.MAX_VALUE ? titleView.getContext().getText(R.string.all_photos) : album.name);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAlbum(AlbumModel album) {
        this.album = album;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Reports the variable change to property listeners by its id, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        requestRebind();
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled, all found without an id table. The private constructor reads 0 as
        // the root layout, 1 as the avatar, 2 as the title and 3 as the count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes avatar, root, count, title, so the slots are passed in the order 1, 0, 3,
        // 2.
        super(bindingComponent, root, (ShapeableImageView) bindings[1], ((ConstraintLayout) bindings[0]), ((TextView) bindings[3]), ((TextView) bindings[2])
                );
        avatarView.setTag(null);
        rootLayout.setTag(null);
        countView.setTag(null);
        titleView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first pass to bind every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This path accepts no variables; callers set the album through setAlbum.
        return false;
    }
}
