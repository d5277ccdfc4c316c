/*
 * Application-wide singleton component base. It answers the fragment-context-fix flag query with
 * getBooleanFlags and the retained component builder query with newComponentHolder, both left
 * abstract. It also implements ActionListener and leaves onAction to the subclass.
 */
package app.viewmodel;

public abstract class BaseReceiverComponent implements ActionListener,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.internal.GeneratedComponent {

    public abstract void injectApplication();

    public abstract java.util.Set<Boolean> getBooleanFlags();

    public abstract AppComponentHolder newComponentHolder();

    @Override // FragmentGetContextFixEntryPoint
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return getBooleanFlags();
    }

    @Override // ActivityRetainedComponentBuilderEntryPoint
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // This return compiles only because AppComponentHolder is an
        // ActivityRetainedComponentBuilder.
        return newComponentHolder();
    }

}
