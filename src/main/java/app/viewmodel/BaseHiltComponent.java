/*
 * Activity-level component base. It meets the view model factory entry point and the fragment
 * component builder entry point by forwarding each to an abstract method that a concrete subclass
 * supplies: createViewModelFactory and getSavedStateHandles.
 */
package app.viewmodel;

public abstract class BaseHiltComponent implements  dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory();

    public abstract void onDestroy();

    /** injectMainActivity. */
    public abstract void onMainActivityCreated(com.jalmelia.fakeimess.ui.MainActivity activity);

    /**
     * fragmentComponentBuilder returns this value as a FragmentComponentBuilder, so the
     * FragmentComponent type must implement that builder for the code to compile.
     */
    public abstract FragmentComponent getSavedStateHandles();

    @Override // DefaultViewModelFactories.ActivityEntryPoint
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory();
    }

    @Override // FragmentComponentBuilderEntryPoint
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return getSavedStateHandles();
    }

}
