package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.jalmelia.fakeimess.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-injected data-binding base of the home, settings and status pages and the title dialog: a
 * DialogFragment, so a page placed in a container shows as a plain fragment and show() opens it as
 * a dialog. setupViews runs once the binding exists.
 */
abstract class DateTimePickerBindingBase<V : ViewDataBinding?> : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Created with the fragment, so its wrapper and injected flag persist across attaches.
     */
    private val hilt = FragmentHiltJoin(this)

    private var bindingOrNull: V? = null

    /**
     * Before onCreateView, this yields null rather than throwing.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: V get() = bindingOrNull as V

    /**
     * Throws when the host is another activity or the fragment is detached.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    fun requireMainActivity(): MainActivity = mainActivity

    abstract val layoutId: Int

    abstract fun setupViews()

    /** A screen of the nav graph takes the activity's back press (dialogs keep their own). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. It is active only while started and
        // removed on destroy.
        if (parentFragment is NavHostFragment) {
            requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            })
        }
    }

    /** Back press handed down by the host; navigates up unless a screen overrides it. */
    open fun onBackPressed() {
        // findNavController throws if no NavController is found above this fragment.
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here; the fragment manager adds the root.
        val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        // LiveData used in the layout updates following this fragment's lifecycle.
        inflated.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        bindingOrNull = inflated as V
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is already set.
        setupViews()
    }

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes the raw host context; getContext() below returns the Hilt wrapper.
        hilt.onAttach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This path also passes the activity, so attaching to a different activity fails the
        // check.
        hilt.onAttach(super.getContext(), activity)
    }

    /**
     * Callers get the Hilt-wrapped context, not the host's.
     */
    override fun getContext(): Context? = hilt.getContext(super.getContext())

    /**
     * Views inflated with this inflater see the Hilt context wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    /**
     * Lets Hilt view models be created with this fragment's defaults.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)
}
