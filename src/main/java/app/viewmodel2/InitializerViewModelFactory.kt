package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModelProvider.Factory that creates view models through the
 * initializers registered for their classes.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    /**
     * This overload always throws, so callers must use the one that takes CopiedCreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: androidx.lifecycle.viewmodel.CreationExtras
    ): T {
        // Every matching initializer runs; the last one decides the result
        var pageModel: T? = null
        for (initializer in initializers) {
            // Class match is exact equality, so a subclass or superclass of modelClass never
            // matches.
            if (initializer.clazz == modelClass) {
                pageModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // Throws when no initializer matched or the last match gave null.
        return pageModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
