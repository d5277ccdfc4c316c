/*
 * Abstract binding for a date-and-time picker dialog. It exposes a title, a subtitle, date and
 * time rows, day, month and year texts, a divider, an ad layout and a RecyclerView, all fixed at
 * construction. The count 2 passed to the base class reserves two observed-field slots for the
 * implementing subclass, which receives its DateTimePickerViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class DateTimePickerDialogBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final LinearLayout llDate;

  public final LinearLayout llTime;

  public final ConstraintLayout clRoot;

  public final View viewDivider;

  public final NextGenNativeAdLayout adLayout;

  public final RecyclerView recyclerView;

  public final TextView tvDay;

  public final TextView tvMonth;

  public final TextView tvYear;

  public DateTimePickerViewModel mViewModel;

  public DateTimePickerDialogBinding(final Object _bindingComponent,
      final View _root, final TextView tvTitle,
      final TextView tvSubtitle, final LinearLayout llDate,
      final LinearLayout llTime, final ConstraintLayout clRoot,
      final View viewDivider, final NextGenNativeAdLayout adLayout,
      final RecyclerView recyclerView, final TextView tvDay,
      final TextView tvMonth, final TextView tvYear) {
    super(_bindingComponent, _root, 2);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.llDate = llDate;
    this.llTime = llTime;
    this.clRoot = clRoot;
    this.viewDivider = viewDivider;
    this.adLayout = adLayout;
    this.recyclerView = recyclerView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  public abstract void setViewModel(DateTimePickerViewModel viewModel);
}
