/*
 * Adds Hilt dependency injection to a data-binding fragment. The component manager is created
 * lazily on first request. The fragment's context and layout inflater are wrapped so that lookups
 * reach that component. Both onAttach overloads build the context wrapper before asking for the
 * component, and injection into the screen runs once. The default view-model factory is also
 * routed through Hilt.
 */
package app.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.CapturableFragment;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<V extends ViewDataBinding> extends CapturableFragment<V> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent hands a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads racing here create only one manager.
        if (componentManager == null) {
            synchronized (lock) {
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Inject only once, on the first attach
        if (!injected) {
            // The flag is set before injecting. The cast requires this instance to be a
            // ConversationScreen; any other subclass fails here with ClassCastException.
            injected = true;
            ((ConversationScreenInjector) generatedComponent()).inject((ConversationScreen) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // If the fragment is attached to a different activity than the one its existing wrapper
        // belongs to, this throws IllegalStateException instead of keeping the old wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ConversationScreenInjector) generatedComponent()).inject((ConversationScreen) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless hasParentContext is true. That field is
        // set from Hilt's get-context flag in initContextWrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        Object obj = contextWrapper;
        // Only the first call builds the wrapper and reads the flag; later calls, including those
        // after a reattach, keep both.
        if (obj == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Keeps injection to a single run even when both onAttach overloads are called for one attach.
     */
    public boolean injected = false;
    public final Object lock = new Object();
}
