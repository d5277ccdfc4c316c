package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.faketextmessage.waprank.R

abstract class BaseBindingFragment<V : ViewDataBinding> : DialogFragment() {

    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style; onStart also stretches the window so the dialog fills the screen.
        setStyle(STYLE_NO_FRAME, R.style.FullDialogAds)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        // Runs after binding is assigned, so subclasses can use it in initViews.
        initViews()
        return binding.root
    }

    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where binding was never assigned, which would otherwise throw.
        if (::binding.isInitialized)
            binding.unbind()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists only once the dialog is created.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
