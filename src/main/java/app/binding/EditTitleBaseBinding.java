/*
 * Abstract binding that only holds the views of a title editor: cancel and save text buttons and
 * the title input. It declares no variables and passes zero observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTitleBaseBinding extends ViewDataBinding {

    public final TextView btCancel;

    public final TextView btSave;

    public final EditText edMessageTitle;

    public EditTitleBaseBinding(
            Object _bindingComponent,
            View _root,
            TextView btCancel,
            TextView btSave,
            EditText edMessageTitle
    ) {
        super(_bindingComponent, _root, 0);

        this.btCancel = btCancel;
        this.btSave = btSave;
        this.edMessageTitle = edMessageTitle;
    }
}
