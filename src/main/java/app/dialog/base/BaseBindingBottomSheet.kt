/*
 * Shows a data-bound layout as a bottom sheet that cannot be cancelled. Subclasses give the layout
 * id, and initViews runs once the binding exists. Key events from the dialog go to a
 * BottomSheetKeyListener that holds this fragment.
 */
package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.faketextmessage.waprank.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmelia.fakeimess.ui.MainActivity

/**
 * Base class for [Fragment] which implement DataBinding.
 *
 */
abstract class BaseBindingBottomSheet<V : ViewDataBinding> :
    BottomSheetDialogFragment() {

    lateinit var binding: V

    lateinit var mainActivity: MainActivity

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun onBack()

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, or the style has no effect.
        setStyle(STYLE_NORMAL, R.style.fullBottomSheetDlg)
        // The cast throws if the host activity is not a MainActivity.
        mainActivity = (requireActivity() as MainActivity)
    }

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, and the returned root becomes the dialog's
        // content.
        binding = DataBindingUtil.inflate(layoutInflater, getLayout(), null, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        dialog?.setCancelable(false)

        dialog?.setCancelable(false)
        initViews()

        binding.lifecycleOwner = viewLifecycleOwner

        dialog!!.setOnKeyListener(
            BottomSheetKeyListener(this)
        )
    }


    companion object {
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
