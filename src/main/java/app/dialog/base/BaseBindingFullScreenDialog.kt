package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.faketextmessage.waprank.R

abstract class BaseBindingFullScreenDialog<V : ViewDataBinding> : DialogFragment() {

    lateinit var binding: V

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun initViews()

    abstract fun setupListeners()

    override fun B(savedInstanceState: Bundle?) {
        super.B(savedInstanceState)
        g0(R.style.Theme_App_Dialog_FullScreen)

    }

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(m(), getLayout(), null, false, null)
        return binding.i
    }

    /**
     * Window layout is set here because the dialog window only exists once started; full width and
     * height override the theme's wrap size.
     */
    final override fun M() {
        super.M()

        F0?.let {dialog ->
            dialog.window?.apply {
                setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }

    }

    /**
     * Views are initialised before the lifecycle owner is bound, then cancel is disabled on both
     * fragment and dialog.
     */
    final override fun O(view: View) {
        initViews()

        binding.s(r())

        A0 = false
        F0?.setCancelable(false)

        F0?.setCancelable(false)

        // Throws if shown without a dialog; back presses go to FullScreenKeyListener since the
        // dialog cannot be cancelled.
        F0!!.setOnKeyListener(
            FullScreenKeyListener(this))
    }

    companion object {
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
