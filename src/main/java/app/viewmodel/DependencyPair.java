package app.viewmodel;

/**
 * Carries the app-level and activity-retained components together.
 */
public final class DependencyPair {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public DependencyPair(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
