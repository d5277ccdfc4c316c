/*
 * Provides a full-screen, untitled dialog base whose content is a data-binding layout and whose
 * Hilt hooks all forward to one FragmentHiltJoin helper. The fragment's context, layout inflater
 * and default view-model factory are each passed through that helper, wrapping what DialogFragment
 * would return. Closing runs through a chain of overridable steps, onBackPressed to
 * onCloseRequested to dismissWithCallback to dismiss, so a subclass can intercept at any step.
 * binding exists only from onCreateView on, and the setup hooks run after it.
 */
package app.crop

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.base.FragmentHiltJoin
import com.jalmelia.fakeimess.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-injected full-screen data-binding dialog of the pickers, crop, confirmation and message
 * editor. The layout comes from getLayoutId (or getLayoutResId / getLayout); setupViews (or
 * bindViews) and setupListeners run once the view exists; the back key goes to onBackPressed,
 * which by default asks to close.
 */
abstract class BaseDialogFragment<V : ViewDataBinding> : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Every Hilt hook below forwards to this single helper, which is created with the fragment and
     * kept for its whole life.
     */
    private val hilt = FragmentHiltJoin(this)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    /**
     * Throws if the fragment is detached, or if the host activity is not a MainActivity.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    fun requireMainActivity(): MainActivity = mainActivity

    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = getLayout()

    /**
     * Reached only when neither getLayoutId nor getLayoutResId is overridden, in which case
     * onCreateView fails with this exception.
     */
    open fun getLayout(): Int = throw IllegalStateException("No layout for ${javaClass.name}")

    open fun setupViews() = bindViews()

    open fun bindViews() {}

    open fun setupListeners() {}

    open fun onBackPressed() = onCloseRequested()

    open fun onCloseRequested() = dismissWithCallback()

    open fun dismissWithCallback() = dismiss()

    open fun onReset() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built; theme 0 keeps the default dialog theme and
        // only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The fragment, not its view lifecycle, drives LiveData bindings in the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the down and up events of the back key are consumed, so the dialog's default cancel
        // never runs; only ACTION_UP calls onBackPressed, so one press acts once. Any other key
        // returns false and is handled normally.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
                true
            } else keyCode == KeyEvent.KEYCODE_BACK
        }
        setupViews()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog has a window, so the match-parent size is set again
        // on every start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes the unwrapped context from super, because getContext is overridden to return the
        // helper's wrapper.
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
