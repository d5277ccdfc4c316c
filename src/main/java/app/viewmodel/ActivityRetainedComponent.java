/*
 * Per-retained-activity scope in the injection graph: it keeps the app component and one lazily
 * created RetainedLifecycleImpl, and builds the next scope's builder, which carries both
 * components.
 */
package app.viewmodel;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ActivityRetainedComponent extends BaseServiceComponent {
    public final ActivityRetainedComponent self = this;
    public final AppComponent appComponent;
    public Provider<ActivityRetainedLifecycle> provider;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck makes the first get create the lifecycle and every later get, from any
        // thread, return that same instance.
        this.provider = DoubleCheck.provider(new SimpleProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityComponent() {
        return this.provider.get();
    }

    @Override
    public final DependencyPair getFragmentComponentBuilder() {
        // Each call returns a new DependencyPair bound to this component and the shared app
        // component.
        ActivityRetainedComponent self = this.self;
        AppComponent component = this.appComponent;
        return new DependencyPair(component, self);
    }

    /**
     * Ignores T and builds a fresh RetainedLifecycleImpl on each get with an unchecked cast; the
     * single instance comes only from the DoubleCheck wrapper.
     */
    public static final class SimpleProvider<T> implements Provider<T> {
        @Override // javax.inject.Provider
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
