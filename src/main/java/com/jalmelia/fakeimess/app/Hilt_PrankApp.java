/*
 * Builds the application's singleton dependency component on first demand and runs its injection
 * step once, when the application is created.
 */
package com.jalmelia.fakeimess.app;

import com.ixbevia.nextlibabc.app.NextGenApp;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.viewmodel.ActionListener;

public abstract class Hilt_PrankApp extends NextGenApp implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The supplier runs only when the manager first needs the component, and it passes this
     * application in as the context module's context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        public Object get() {
            return DaggerPrankApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_PrankApp.this))
                    .build();
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits the injection step to one run even if onCreate is entered again, and the
        // step finishes before the parent's onCreate runs.
        if (!injected) {
            injected = true;
            ActionListener listener = (ActionListener) generatedComponent();
            PrankApp app = (PrankApp) this;
            listener.onAction();
        }
        super.onCreate();
    }
}
