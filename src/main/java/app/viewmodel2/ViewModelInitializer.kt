package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used as an entry in the InitializerViewModelFactory,
 * simply links class to correlating initializer function.
 */
class ViewModelInitializer<T : ViewModel> (
    val clazz: Class<T>
) {
    /**
     * Every instance holds this same function whatever clazz is; the cast is unchecked.
     */
    val initializer: (CreationExtras) -> T = { _: CreationExtras -> clazz.getDeclaredConstructor().newInstance() }
}
