package app.viewmodel;

import builders.ViewModelComponentBuilder;

/**
 * Gives the view model factory access to the app and activity-retained scopes.
 */
public final class ModelMapProvider implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ModelMapProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
