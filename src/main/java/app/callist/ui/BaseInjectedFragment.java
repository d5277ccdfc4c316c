/*
 * Adds Hilt field injection to a data-binding fragment. The fragment builds its component manager
 * lazily under a lock and injects itself once, on whichever attach callback runs first. It also
 * hands out a context wrapper and a cloned layout inflater that carry the fragment's component.
 * The default ViewModel factory is routed through Hilt's factory, so injected ViewModels can be
 * created.
 */
package app.callist.ui;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseInjectedFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
     * call.
     */
    public boolean injected = false;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even while the base context is null.
     */
    public boolean parentIsHilt;

    public BaseInjectedFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Only the first attach injects; a later attach reuses the fields already set.
        if (!this.injected) {
            this.injected = true;
            ((Injectable)this.generatedComponent()).injectCallListFragment((CallListFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component context wrapper, so views inflated by this
        // fragment resolve dependencies from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    public final void initContextWrapper() {
        // Built once, from the first base context; later attaches reuse this wrapper.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context (not attached) this returns null, unless the fix flag says to keep
        // the wrapper.
        if (super.getContext() == null && !this.parentIsHilt) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // On a re-attach, the existing wrapper must belong to the same activity; a different
        // activity fails the state check.
        boolean sameActivity = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((Injectable)this.generatedComponent()).injectCallListFragment((CallListFragment)this);
        }
    }
}
