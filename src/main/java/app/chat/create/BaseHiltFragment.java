/*
 * Gives a PhotoPickerDialog-based fragment Hilt injection: a FragmentComponentManager is created
 * lazily, and the fragment injects itself once through FragmentInjector when it attaches. Both
 * onAttach overloads call initContextWrapper before injecting, and the injected flag stops a
 * second injection if both run. getContext, the layout inflater and the default ViewModel factory
 * are all routed through Hilt wrappers, so views and view models see the fragment's component.
 * Injection casts this to CreateChatFragment, so that is the only subclass that can attach without
 * a ClassCastException.
 */
package app.chat.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dialog.PhotoPickerDialog;

public abstract class BaseHiltFragment extends PhotoPickerDialog implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lock in generatedComponent hands other threads a fully built
     * manager, and only one manager is created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before inject runs, so a later onAttach call skips injection even if the first
     * one threw.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // A subclass that is not a CreateChatFragment fails here when it attaches.
            injector.inject((CreateChatFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper context means views inflated by this fragment
        // resolve their context to the Hilt wrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;

        // A wrapper kept from an earlier attach must belong to the same activity; re-attaching to
        // a different activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null ||
                        FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((CreateChatFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless contextChecked was set on an earlier attach; in that
        // case the stored wrapper is returned even after detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Builds the wrapper only once, so later calls keep the first base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // Records whether the platform context fix is disabled; getContext reads this flag.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper contextWrapper;
    public boolean contextChecked;
}
