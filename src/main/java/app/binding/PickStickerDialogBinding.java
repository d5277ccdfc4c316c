/*
 * Abstract binding for a sticker-picking dialog that exposes cancel, send and select buttons, a
 * sticker row and a RecyclerView. The count 3 reserves three observed-field slots for the
 * subclass. The subclass reacts to a Boolean selection flag and a PickStickerViewModel supplied
 * through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel;

public abstract class PickStickerDialogBinding extends ViewDataBinding {
  public final TextView btCancel;

  public final MaterialButton btSend;

  public final MaterialButton btSelect;

  public final LinearLayout llSticker;

  public final RecyclerView recyclerView;

  public Boolean mSelected;

  public PickStickerViewModel mViewModel;

  public PickStickerDialogBinding(final Object _bindingComponent, final View _root,
      final TextView btCancel, final MaterialButton btSend, final MaterialButton btSelect,
      final LinearLayout llSticker, final RecyclerView recyclerView) {
    super(_bindingComponent, _root, 3);
    this.btCancel = btCancel;
    this.btSend = btSend;
    this.btSelect = btSelect;
    this.llSticker = llSticker;
    this.recyclerView = recyclerView;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setViewModel(PickStickerViewModel viewModel);
}
