/*
 * Builds an AlertDialog whose custom view is a data-bound layout from getLayout. The binding is
 * inflated and initViews runs inside onCreateDialog, before the dialog is created. Subclasses can
 * use binding and mainActivity in initViews, but not the dialog.
 */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException when any other activity hosts this fragment.
        mainActivity = (requireActivity() as MainActivity)

    }

    @LayoutRes
    abstract fun getLayout(): Int
    abstract fun initViews()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate<V>(layoutInflater, getLayout(), null, false)
        // the binding root becomes the dialog's custom view
        val builder = AlertDialog.Builder(mainActivity)
            .apply {
                setView(binding.root)
            }

        initViews()

        return builder.create()
    }
}
