/*
 * Base for fragments hosted in CallActivity: onCreate caches the host and routes back presses to
 * onBackPressed, onCreateView inflates layoutId through data binding, and onViewCreated hands off
 * to setupViews once binding is assigned.
 */
package app.calling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jalmelia.fakeimess.ui.screen.call.CallActivity

abstract class BaseCallFragment<V : ViewDataBinding> : Fragment() {
    lateinit var callActivity: CallActivity

    lateinit var binding: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host is any other activity.
        callActivity = requireActivity() as CallActivity
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            this.layoutId,
            container,
            false,
            null
        )
        // The view lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    /**
     * Final so every subclass sets up its views through setupViews, which runs after binding is
     * assigned.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Gets the layout resource id.
     *
     * @return the layout resource id
     */
    abstract val layoutId: Int

    /**
     * Sets up the views.
     */
    abstract fun setupViews()

    /**
     * Handles a back press.
     */
    abstract fun onBackPressed()
}
