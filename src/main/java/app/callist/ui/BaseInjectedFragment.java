package app.callist.ui;

import af.i_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import components.GeneratedComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Every subclass must be a CallListFragment, because injection casts this to that type.
 */
public abstract class BaseInjectedFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentProvider {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Guards double-checked creation of componentManager. The volatile field makes the created
     * manager visible to other threads.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean parentIsHilt;

    public BaseInjectedFragment() {
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        this.initContextWrapper();
        // The flag makes injection run once, though both A and z reach this point.
        if (!this.injected) {
            this.injected = true;
            ((Injectable)this.generatedComponent()).inject((CallListFragment)this);
        }
    }

    @Override
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // The inflater is cloned around a wrapper context, so views it inflates resolve through
        // this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodelfactory.DefaultFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once and reused until the fragment is discarded.
        if (this.componentContextWrapper == null) {
            Context context = super.k();
            this.componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.parentIsHilt = contextfix.GetContextFix.isDisabled(super.k());
        }
    }

    @Override
    public final Context k() {
        // Returns null while the base has no context, unless parentIsHilt is set, in which case
        // the wrapper is returned.
        if (super.k() == null && !this.parentIsHilt) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void z(Activity activity) {
        this.F = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now given. A
        // different activity fails the check with the message below.
        boolean sameActivity = fragmentContextWrapper == null || FragmentComponentManager.c(fragmentContextWrapper) == activity;
        i_2.g(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((Injectable)this.generatedComponent()).inject((CallListFragment)this);
        }
    }
}
