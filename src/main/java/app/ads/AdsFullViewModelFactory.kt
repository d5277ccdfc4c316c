/*
 * Builds AdsFullViewModel with the application passed in, since the default factory needs a
 * no-argument constructor; any class not assignable from AdsFullViewModel throws
 * IllegalArgumentException.
 */
package app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevia.nextlibabc.app.NextGenApp

class AdsFullViewModelFactory(private val app: NextGenApp): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdsFullViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdsFullViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
