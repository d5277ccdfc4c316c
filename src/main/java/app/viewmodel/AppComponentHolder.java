/*
 * Builder for the activity-retained scope: it carries the app component, and each build call
 * returns a new ActivityRetainedComponent over it.
 */
package app.viewmodel;

public final class AppComponentHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The holder argument is dropped, and returning this keeps the builder calls chained.
     */
    @Override
    public AppComponentHolder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // No binding of this scope reads the SavedStateHandle.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent(this.appComponent);
    }
}
