/*
 * Base fragment that wires a ChatBotScreen into Hilt dependency injection. On first attach it
 * builds a Hilt component lazily through generatedComponent, casts it to ChatBotInjector and
 * injects the fragment; the fragment must itself be a ChatBotScreen or the cast fails. The context
 * it hands out, and the one its layout inflater uses, are FragmentComponentManager wrappers. That
 * wrapper is created once in initContextWrapper and kept in contextWrapper.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.CapturableFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltChatBotFragment<V extends ViewDataBinding> extends CapturableFragment<V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager built under componentLock by one thread is seen fully built by
     * threads reading it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads may run for one attach, so this flag limits injection to a single
     * run.
     */
    public boolean injected = false;
    public boolean contextInitialized;
    public android.content.ContextWrapper contextWrapper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChatBotInjector injector = (ChatBotInjector) generatedComponent();
            ChatBotScreen screen = (ChatBotScreen) this;
            injector.injectChatBotScreen(screen);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching; a different activity means the fragment outlived its old host.
        boolean hasComponentHolderActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(hasComponentHolderActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChatBotInjector injector = (ChatBotInjector) generatedComponent();
            ChatBotScreen screen = (ChatBotScreen) this;
            injector.injectChatBotScreen(screen);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get this fragment's Hilt context wrapper rather than
        // the plain host context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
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
        // Before attach, both conditions hold and null is returned; once contextInitialized is
        // true, the wrapper is returned even after super.getContext() becomes null.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            // Stores the library flag read from the current context; getContext uses it to decide
            // whether a detached fragment still returns the wrapper.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
