package app.viewmodel;

/**
 * Fragment-level scope; the activity-retained argument is accepted but not stored.
 */
public final class FragmentComponent {
    public final AppComponent appComponent;
    public final ViewModelSubcomponent viewModelComponent;

    public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelSubcomponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
