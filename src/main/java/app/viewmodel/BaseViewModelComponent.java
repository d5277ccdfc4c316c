/*
 * View model component base. It turns the map keyed by class name from the abstract a() into the
 * class-keyed map that the view model factory entry point expects, and it reports no assisted view
 * models.
 */
package app.viewmodel;

public abstract class BaseViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    /** getHiltViewModelMap by class name. */
    public abstract java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> a();

    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        // a() is called again and a new HashMap is built on every call. A key naming a class that
        // cannot be loaded stops the whole lookup with IllegalStateException instead of skipping
        // that entry.
        for (java.util.Map.Entry<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> entry : a().entrySet()) {
            try {
                map.put(Class.forName(entry.getKey()), entry.getValue());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model of the app is assisted-injected.
        return java.util.Collections.emptyMap();
    }

}
