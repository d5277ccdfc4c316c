/*
 * Shows a data-bound layout as a non-cancelable dialog that fills the whole window, using the
 * full-screen theme set in onCreate. The view is inflated in onCreateView, and initViews runs once
 * that view exists. Key events from the dialog go to a FullScreenKeyListener that holds this
 * fragment.
 */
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

    abstract fun onBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)

    }

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, getLayout(), null, false)
        return binding.root
    }

    final override fun onStart() {
        super.onStart()

        dialog?.let {dialog ->
            dialog.window?.apply {
                // This runs in onStart, after the dialog and its window exist, so the window can
                // be sized to match its parent in both dimensions.
                setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }

    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()

        // This ties LiveData used in the layout to the view lifecycle, so bound views stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        isCancelable = false
        dialog?.setCancelable(false)

        dialog?.setCancelable(false)

        dialog!!.setOnKeyListener(
            FullScreenKeyListener(this))
    }

    companion object {
        const val DEFAULT_FLAGS = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
