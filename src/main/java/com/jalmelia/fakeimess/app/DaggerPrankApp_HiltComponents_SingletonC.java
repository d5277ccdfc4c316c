package com.jalmelia.fakeimess.app;

import application.ApplicationModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import di.AppModule;

import app.viewmodel.AppComponent;

/**
 * The singleton component's entry, as Hilt's generated one is named: its builder takes the
 * application-context module and builds the app's hand-written component (app.viewmodel.AppComponent).
 */
public final class DaggerPrankApp_HiltComponents_SingletonC {
    private DaggerPrankApp_HiltComponents_SingletonC() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private AppModule appModule;
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (applicationModule == null) {
                applicationModule = new ApplicationModule();
            }
            return new AppComponent(applicationModule, applicationContextModule, appModule);
        }
    }
}
