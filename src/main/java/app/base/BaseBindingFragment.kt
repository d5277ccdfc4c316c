/*
 * A full-screen, frameless dialog fragment base that inflates a data-binding layout chosen by the
 * subclass, hands the ready binding to initViews, and unbinds when the view is destroyed. When its
 * direct parent is a NavHostFragment, it registers a back-press callback tied to its own lifecycle
 * that routes to onBackPressed, which navigates up by default. Context, attach events, layout
 * inflater and view-model factory all pass through the hilt helper so the fragment can act as a
 * component manager. Subclasses must supply getLayoutId and initViews, and binding can be used
 * only from onCreateView onward.
 */
package app.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.MainActivity
import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseBindingFragment<V : ViewDataBinding> : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * The helper is given this fragment, and every component-related override at the end of the
     * class delegates to it.
     */
    private val hilt = FragmentHiltJoin(this)

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before its dialog is created, which onCreate
        // guarantees.
        setStyle(STYLE_NO_FRAME, R.style.FullDialogAds)
        takeBackPress()
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // LiveData bound in the layout is observed against this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Runs after binding is assigned, so subclasses can use it inside initViews.
        initViews()
        return binding.root
    }

    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips unbinding when onCreateView never assigned the binding.
        if (::binding.isInitialized)
            binding.unbind()
    }

    override fun onStart() {
        super.onStart()
        // The safe calls make this a no-op when there is no dialog; otherwise the window is
        // stretched to fill the screen once it exists at onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /** The host activity; every screen of the app lives in MainActivity. */
    fun requireMainActivity(): MainActivity = requireActivity() as MainActivity

    /**
     * Throws ClassCastException if the host is not MainActivity, and IllegalStateException if the
     * fragment is detached.
     */
    val mainActivity: MainActivity get() = requireMainActivity()

    /** A screen of the nav graph takes the activity's back press (dialogs keep their own). */
    private fun takeBackPress() {
        if (parentFragment is NavHostFragment) {
            // With this fragment as lifecycle owner, the dispatcher only calls the callback while
            // the fragment is started and drops it when the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            })
        }
    }

    /** Back press handed down by the host; navigates up unless a screen overrides it. */
    open fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, and that result is ignored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }

    /** Result of a runtime permission request made for this screen. */
    open fun onPermissionGranted() {}

    open fun onPermissionDenied() {}

    // Hilt join (what a generated Hilt_ fragment does).
    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.getContext() is passed because getContext is overridden below to go through the
        // helper.
        hilt.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The deprecated attach path hands the helper the activity as well.
        hilt.onAttach(super.getContext(), activity)
    }

    override fun getContext(): Context? = hilt.getContext(super.getContext())

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)
}
