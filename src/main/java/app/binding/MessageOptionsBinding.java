/*
 * Maps a message-options layout of seven views: a root ConstraintLayout, a reaction card, a
 * RecyclerView, a bottom bar and three text buttons. It passes them to its superclass and binds no
 * data. Its flag only tracks whether the initial pass has run: the constructor and invalidateAll
 * set it to 2 and request a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.tormetix.model.local.ChatModel;

public final class MessageOptionsBinding extends ChatListBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0, the root, comes from its layout binding tag and slots 1 to 6 come from these ids;
    // slot 3, the bottom bar, is mapped but not handed to the superclass.
    sViewsWithIds.put(R.id.cardReaction, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.llBottomMessage, 3);
    sViewsWithIds.put(R.id.btEdit, 4);
    sViewsWithIds.put(R.id.btUnsent, 5);
    sViewsWithIds.put(R.id.btDelete, 6);
  }

  public long mDirtyFlags = -1;

  public MessageOptionsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MessageOptionsBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The buttons go to the superclass as delete, edit, unsent (slots 6, 4, 5), not in slot order.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // No observed fields exist, so every change notification is refused.
    return false;
  }

  @Override
  public final void setChatModel(ChatModel model) {
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
