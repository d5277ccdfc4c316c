/*
 * Base class for a full-screen binding dialog that joins Hilt injection: it builds its component
 * lazily, injects itself once on attach, and hands out a context and layout inflater wrapped by
 * FragmentComponentManager. Both onAttach overloads run the same sequence: build the wrapper
 * first, then inject if not yet done. Once attached, getContext returns the wrapper rather than
 * the host context. getDefaultViewModelProviderFactory wraps the parent factory so Hilt view
 * models can be created for this fragment.
 */
package app.ui.hooks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.base.BaseBindingFullScreenDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<V extends ViewDataBinding> extends BaseBindingFullScreenDialog<V> implements GeneratedComponentManager<Object> {
    @SuppressWarnings("WeakerAccess")
    public volatile FragmentComponentManager componentManager;             // Used to manage component object in every fragment.
    public final Object componentLock = new Object();        // Object used to synchronize creation of componentManager.
    /**
     * Built once from the host context by ensureContextWrapper and returned by getContext; it
     * stays set after the first attach, which is what onAttach(Activity) checks a new activity
     * against.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;           // Boolean flag used to inject a fragment only once.
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper even after the host context has become null.
     */
    public boolean contextChecked;

    // Injects the fragment on its first attach only.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so that injected members see the wrapped
        // context.
        ensureContextWrapper();
        if (!injected) {
            injected = true;

            // The component is cast to FragmentInjector and the fragment is passed as a
            // DateTimePickerFragment, so any subclass must be that type or the cast throws
            // ClassCastException.
            FragmentInjector s = (FragmentInjector) generatedComponent();
            s.inject((DateTimePickerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated by this fragment get
        // it instead of the plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second null check under componentLock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null and contextChecked is still false, so this
        // returns null like a plain fragment; after detach it returns the stored wrapper only if
        // contextChecked is true.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Runs its body once; later calls keep the first wrapper even if the host context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, because the wrapper is still null, and on re-attach to the
        // same activity; attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            FragmentInjector s = (FragmentInjector) generatedComponent();
            s.inject((DateTimePickerFragment) this);
        }
    }
}
