/*
 * A fragment base creates one of these per fragment and forwards onAttach, getContext,
 * onGetLayoutInflater and defaultViewModelProviderFactory to it. The component manager is created
 * lazily on first use. The context wrapper is built from the first non-null base context and then
 * kept. Injection runs once, on the first onAttach.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScreenInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing a generated Hilt_ fragment carries (component manager, context wrapper,
 * one injection on the first attach, Hilt view-model factory), shared by the app's fragment bases.
 */
class FragmentHiltJoin(private val fragment: Fragment) : GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false
    /**
     * Created on the first generatedComponent call, which onAttach triggers when it injects.
     */
    private val componentManager by lazy { FragmentComponentManager(fragment) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Called from onAttach(Context) and onAttach(Activity) with super.getContext(). */
    fun onAttach(baseContext: Context?, activity: Activity? = null) {
        // Checked only when an activity is passed and a wrapper already exists. Attaching again to
        // a different activity throws IllegalStateException.
        check(activity == null || contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper!!) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initContextWrapper(baseContext)
        // Both onAttach overloads call this method. Setting the flag before injecting means only
        // the first call injects.
        if (!injected) {
            injected = true
            (generatedComponent() as ScreenInjector).injectScreen(fragment)
        }
    }

    fun getContext(baseContext: Context?): Context? {
        // A null base context normally yields null. When the fix is disabled, the wrapper built
        // earlier is returned instead, or null if none was built.
        if (baseContext == null && !disableGetContextFix) return null
        initContextWrapper(baseContext)
        return contextWrapper
    }

    /**
     * Clones the inflater with a fragment-bound context wrapper, so inflated views get a context
     * that Hilt can resolve against the fragment.
     */
    fun layoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    private fun initContextWrapper(baseContext: Context?) {
        // Only the first non-null context counts; later contexts, and the fix flag they would
        // give, are ignored.
        if (contextWrapper == null && baseContext != null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, fragment)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext)
        }
    }
}
