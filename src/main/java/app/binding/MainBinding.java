/*
 * Concrete binding for the main tabbed screen. It maps nine ids into slots and passes seven of
 * those views to MainTabsBaseBinding's fields. A dirty flag set to 2 stays nonzero until
 * executeBindings runs.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.faketextmessage.waprank.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainBinding extends MainTabsBaseBinding {

    /**
     * topToolbar at slot 1 and llRightTopBar at slot 3 are located but not passed to the base.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.topToolbar, 1);
        sViewIds.put(R.id.tvChatTitle, 2);
        sViewIds.put(R.id.llRightTopBar, 3);
        sViewIds.put(R.id.btCamera, 4);
        sViewIds.put(R.id.btSearch, 5);
        sViewIds.put(R.id.btInfo, 6);
        sViewIds.put(R.id.tabLayout, 7);
        sViewIds.put(R.id.viewPager, 8);
        sViewIds.put(R.id.faWa, 9);
    }

    public long mDirtyFlags = -1L;

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root plus the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: btCamera from slot 4, btInfo from 6, btSearch from 5,
        // faWa from 9, tabLayout from 7, tvChatTitle from 2 and viewPager from 8.
        super(bindingComponent, root, (ImageButton) bindings[4], (ImageButton) bindings[6],
                (ImageButton) bindings[5], (FloatingActionButton) bindings[9], (TabLayout) bindings[7],
                (TextView) bindings[2], (ViewPager2) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.bind return this instance for
        // the same view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value reads as pending; 2 is also the value invalidateAll restores.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object innerBindingObject, int fieldId) {
        return false;
    }

    /**
     * Meets the abstract refreshViews; it changes no view and no flag.
     */
    @Override
    public final void refreshViews() {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false, since there is no layout variable to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
