/*
 * Maps a nine-slot reorder list-item layout rooted in a CardView and passes two of its views to
 * the superclass: the text at slot 6 and the center view at slot 8. No data is bound. The single
 * dirty bit 1 is set by the constructor and invalidateAll, cleared by executeBindings and reported
 * by hasPendingBindings, while onFieldChange and setVariable refuse everything.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ReorderItemBinding extends TitleBarBinding2 {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0, the root CardView, comes from its layout binding tag; slots 1 to 8 come from these
    // ids, and most of those views are located but not kept in a field.
    sViewsWithIds.put(R.id.llRoot, 1);
    sViewsWithIds.put(R.id.btDrag, 2);
    sViewsWithIds.put(R.id.tvFrom, 3);
    sViewsWithIds.put(R.id.llSelectedItem, 4);
    sViewsWithIds.put(R.id.btDelete, 5);
    sViewsWithIds.put(R.id.tvBotText, 6);
    sViewsWithIds.put(R.id.tvContent, 7);
    sViewsWithIds.put(R.id.viewContentCenter, 8);
  }

  public long mDirtyFlags = -1;

  public ReorderItemBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ReorderItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        );
    ((CardView) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil return this instance for the same
    // view instead of building another.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
