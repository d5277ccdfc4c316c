package app.dialog.base

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.jalmelia.fakeimess.ui.MainActivity

abstract class BaseBindingDialogFragment<V : ViewDataBinding> :
    DialogFragment() {

    lateinit var binding: V

    lateinit var mainActivity: MainActivity

    override fun B(savedInstanceState: Bundle?) {
        super.B(savedInstanceState)
        // Host must be a MainActivity; any other activity throws a ClassCastException here.
        mainActivity = (T() as MainActivity)

    }

    @LayoutRes
    abstract fun getLayout(): Int
    abstract fun initViews()

    /**
     * Inflates the binding before building the dialog so initViews can use it; binding is only set
     * once this runs.
     */
    final override fun e0(): Dialog {
        binding = DataBindingUtil.inflate<V>(m(), getLayout(), null, false, null)
        // the binding root becomes the dialog's custom view
        val builder = AlertDialog.Builder(mainActivity)
            .apply {
                a.o = binding.i
            }

        // Runs after the binding exists but before the dialog is built, so views are ready before
        // showing.
        initViews()

        return builder.a()
    }
}
