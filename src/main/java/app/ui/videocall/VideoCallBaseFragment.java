/*
 * Base class for the video call fragment that wires it into Hilt. The component is built lazily
 * and then shared. Each onAttach overload makes a context wrapper and, the first time only, calls
 * injectVideoCallScreen on the component as a VideoCallInjector. getContext and the layout
 * inflater expose the wrapped context, and view models are made through a factory that wraps the
 * parent's default one.
 */
package app.ui.videocall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment;

import app.calling.BaseCallFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VideoCallBaseFragment <V extends ViewDataBinding> extends BaseCallFragment<V> implements GeneratedComponentManager<Object> {

    @SuppressWarnings("WeakerAccess")
    public volatile FragmentComponentManager componentManager;             // Used to manage component object in every fragment.
    public final Object componentLock = new Object();        // Object used to synchronize creation of componentManager.


    /**
     * Built once by ensureContextWrapper from the host context; getContext returns it, and
     * onAttach(Activity) compares its activity with the new one.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean injected = false;           // Boolean flag used to inject a fragment only once.
    /**
     * True when FragmentGetContextFix reports the fix as disabled, which lets getContext keep
     * returning the wrapper after the host context becomes null.
     */
    public boolean contextChecked;

    // Injects the fragment on its first attach only.
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before the injection step, so the context is ready when the
        // component is fetched.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            VideoCallInjector s = (VideoCallInjector) generatedComponent();
            // This cast requires every subclass to be a VideoCallFragment and throws
            // ClassCastException otherwise.
            VideoCallFragment fragment = (VideoCallFragment) this;
            s.injectVideoCallScreen();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapped context through this cloned
        // inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock after the first creation, and
        // the recheck inside componentLock stops two threads from each creating a manager.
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
        // Hilt's factory handles the view models it knows about, and the parent factory is the
        // fallback for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later calls leave both
        // unchanged.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach; after detach it returns the old wrapper only when
        // contextChecked is true.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when there is no wrapper yet, and on re-attach to the same
        // activity; a different activity makes it throw IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();

        // injected is set before the call, so a failed injection is not retried on a later attach.
        if (!injected) {
            injected = true;
            VideoCallInjector s = (VideoCallInjector) generatedComponent();
            VideoCallFragment fragment = (VideoCallFragment) this;
            s.injectVideoCallScreen();
        }
    }
}
