/*
 * Declares the icon, container and label views of the action popup item layout, plus its two
 * variables. Static helpers inflate that layout, or bind a view already inflated from it, through
 * DataBindingUtil. Subclasses implement the setters, which store a variable and schedule a rebind.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import actionmodel.ActionItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView label;

    /**
     * These variables are read by a subclass's executeBindings. Set them through setActionModel
     * and setHidden so the change is marked dirty and redrawn.
     */
    public ActionItem actionModel;
    public Boolean hidden;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionItemBinding(Object _bindingComponent, View _root, ImageView icon, ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    public abstract void setActionModel(ActionItem actionModel);

    public abstract void setHidden(Boolean hidden);

    /**
     * root supplies layout params and, when attachToRoot is true, becomes the parent of the
     * inflated view.
     */
    @NonNull
    public static ActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_action_popup, root, attachToRoot);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_action_popup, null, false);
    }

    /**
     * Returns the binding for a view already inflated from this layout.
     */
    @NonNull
    public static ActionItemBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
