/*
 * Builder for the activity scope: it carries the app and retained components, and each build call
 * makes a new ViewModelSubcomponent from them. The activity passed in is not kept.
 */
package app.viewmodel;

public final class DependencyPair implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public DependencyPair(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Returns this so the builder can be chained; because nothing is stored, the same builder can
     * build for any activity.
     */
    @Override
    public DependencyPair activity(android.app.Activity activity) {
        // No binding of the activity scope reads the activity itself.
        return this;
    }

    @Override
    public ViewModelSubcomponent build() {
        return new ViewModelSubcomponent(this.appComponent, this.activityRetainedComponent);
    }
}
