/*
 * Builder handed to the view-model factory: it keeps the app and retained components. Its setters
 * ignore their arguments and return this, and build wraps the app component and this builder in a
 * new ViewModelFactories.
 */
package app.viewmodel;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ModelMapProvider implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ModelMapProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ModelMapProvider savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        // No view model of the app reads a SavedStateHandle.
        return this;
    }

    /**
     * The lifecycle argument is dropped; returning this lets the chained calls end in build.
     */
    @Override
    public ModelMapProvider viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelFactories build() {
        // Passes this builder, not a new component, so ViewModelFactories reads the retained
        // component through it.
        return new ViewModelFactories(this.appComponent, this);
    }
}
