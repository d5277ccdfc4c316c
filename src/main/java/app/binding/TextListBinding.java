/*
 * Abstract holder for a header text view and a RecyclerView. Subclasses pass both views in through
 * the constructor, and no data is observed (0 local fields).
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends ViewDataBinding {
    public final TextView tvHeader;
    public final RecyclerView recyclerView;

    public TextListBinding(Object obj, View view, TextView tvHeader, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.tvHeader = tvHeader;
        this.recyclerView = recyclerView;
    }
}
