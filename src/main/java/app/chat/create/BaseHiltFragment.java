package app.chat.create;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.p0_2;

import app.dialog.PhotoPickerDialog;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt plumbing; subclasses must be CreateChatFragment, because injection casts this to that type.
 */
public abstract class BaseHiltFragment extends PhotoPickerDialog implements xe.b_2 {

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking; the volatile field makes the single instance visible across threads.
     */
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        initContextWrapper();

        // injected guards against a second injection when both attach paths run.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) b();
            injector.inject((CreateChatFragment) this);
        }
    }

    @Override
    public final LayoutInflater G(Bundle savedInstanceState) {
        LayoutInflater inflater = super.G(savedInstanceState);
        // Inflated views get a context that can reach the fragment's Hilt component.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this)
        );
    }

    @Override
    public final void z(Activity activity) {
        this.F = true;

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;

        // A retained fragment that reattaches to another activity would keep a stale context, so
        // this fails instead.
        af.i_2.g(
                wrapper == null ||
                        dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) b();
            injector.inject((CreateChatFragment) this);
        }
    }

    @Override
    public final p0_2.b_2 getDefaultViewModelProviderFactory() {
        return ue.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Context k() {
        // Returns null before attachment, unless the earlier check marked the context as present.
        if (super.k() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Built once; later calls reuse the same wrapper even if the base context changes.
        if (contextWrapper == null) {
            Context base = super.k();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(base, this);
            contextChecked = re.a_2.a(super.k());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
}
