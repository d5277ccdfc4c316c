package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    abstract fun setupListeners()

    abstract fun initViews()

    override fun B(savedInstanceState: Bundle?) {
        super.B(savedInstanceState)
        // Style is set here, before the dialog is created, or it has no effect.
        g0(R.style.fullBottomSheetDlg)
        mainActivity = (T() as MainActivity)
    }

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(m(), getLayout(), null, false, null)
        return binding.i
    }

    /**
     * Disables cancel both on the fragment and its dialog, so back and outside taps do nothing;
     * the key listener then handles back itself.
     */
    final override fun O(view: View) {
        A0 = false
        F0?.setCancelable(false)

        F0?.setCancelable(false)
        initViews()

        // Binding lifecycle owner comes from r(), so observed data stops updating when that owner
        // is destroyed.
        binding.s(r())

        // Throws if no dialog exists, so this fragment must be shown as a dialog, not embedded.
        F0!!.setOnKeyListener(
            BottomSheetKeyListener(this)
        )
    }


    companion object {
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
