/*
 * Builder for the fragment scope: each build returns a new ScreenInjector holding the app
 * component and the view-model component. The fragment passed in is not kept.
 */
package app.viewmodel;

public final class FragmentComponent implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelSubcomponent viewModelComponent;

    public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelSubcomponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * Returns this for chaining; the fragment argument has no effect on what build produces.
     */
    @Override
    public FragmentComponent fragment(androidx.fragment.app.Fragment fragment) {
        // No binding of the fragment scope reads the fragment itself.
        return this;
    }

    @Override
    public ScreenInjector build() {
        return new ScreenInjector(this.appComponent, this.viewModelComponent);
    }
}
