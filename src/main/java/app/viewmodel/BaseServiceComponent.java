/*
 * Activity-retained component base. It forwards the retained lifecycle entry point to
 * getActivityComponent and the activity component builder entry point to
 * getFragmentComponentBuilder, both implemented by a concrete subclass.
 */
package app.viewmodel;

public abstract class BaseServiceComponent implements  dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityComponent();

    public abstract DependencyPair getFragmentComponentBuilder();

    @Override // ActivityRetainedLifecycleEntryPoint
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return getActivityComponent();
    }

    @Override // ActivityComponentBuilderEntryPoint
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // The DependencyPair returned here is handed out as the ActivityComponentBuilder, so that
        // type must implement it.
        return getFragmentComponentBuilder();
    }

}
