/*
 * Gives the start screens a Fragment base that Hilt can inject. Every Hilt hook (component,
 * context, inflater, view-model factory) goes through one FragmentHiltJoin. For the screen
 * lifecycle it inflates a data-binding layout in onCreateView, calls initViews after
 * onViewCreated, and calls releaseViews before super.onDestroyView. Subclasses supply only the
 * layout id and initViews.
 */
package splashbase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentHiltJoin
import com.jalmelia.fakeimess.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-injected screen base of the start screens (splash, consent, terms): inflates the data-binding
 * layout, runs initViews once the view exists and releaseViews before it goes.
 */
abstract class BaseSplashFragment<V : ViewDataBinding> : Fragment(), GeneratedComponentManager<Any> {
    /**
     * One join object shared by every Hilt override below, so all of them see the context it was
     * attached with.
     */
    private val hilt = FragmentHiltJoin(this)

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    /** Every screen of the app lives in MainActivity. */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    fun requireMainActivity(): MainActivity = mainActivity

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    open fun releaseViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Binding observers follow the view's lifecycle, so they stop when the view is destroyed,
        // not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        // Runs before super so subclasses can still reach binding and its views while releasing
        // them.
        releaseViews()
        super.onDestroyView()
    }

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes super.getContext() because this class's own getContext is itself routed through
        // the join.
        hilt.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt.onAttach(super.getContext(), activity)
    }

    override fun getContext(): Context? = hilt.getContext(super.getContext())

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)
}
