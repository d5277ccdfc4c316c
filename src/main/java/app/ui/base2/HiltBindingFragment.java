/*
 * Adds Hilt-style injection to full-screen binding dialogs. On the first attach, the fragment
 * builds a FragmentComponentManager, gets the generated component from it and passes itself to
 * injectScreen. Its context and layout inflater are wrapped by FragmentComponentManager, so views
 * and lookups made through them see the fragment's component. The injected flag keeps injection to
 * a single run even though both onAttach overloads can trigger it.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.base.BaseBindingFullScreenDialog;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBindingFragment<V extends ViewDataBinding> extends BaseBindingFullScreenDialog<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public boolean wrapperNeeded;

    public HiltBindingFragment() {
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((app.viewmodel.ScreenInjector) generatedComponent()).injectScreen(this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with a volatile field, creates the manager at
        // most once even with concurrent callers.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach unless wrapperNeeded is true, this returns null.
        // Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null) {
            if (!wrapperNeeded) {
                return null;
            }
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper; it decides whether getContext keeps
            // returning the wrapper when the fragment's own context is null.
            wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean z = true;
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper came from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) {
            z = false;
        }
        injected = true;
        if (z) {
            ((app.viewmodel.ScreenInjector) generatedComponent()).injectScreen(this);
        }

    }
}
