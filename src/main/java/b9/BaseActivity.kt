package b9

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.InterstitialScreen
import app.viewmodel.BaseHiltComponent
import com.ixbevia.nextlibabc.app.NextGenApp
import com.jalmelia.fakeimess.ui.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The app's activity base: an InterstitialScreen joined to Hilt the way a generated Hilt_ activity
 * is (component manager, injection before onCreate, Hilt view-model factory).
 */
abstract class BaseActivity : InterstitialScreen(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so restored fragments and view models can use
        // injected state.
        inject()
        super.onCreate(savedInstanceState)
        // The saved-state holder is set up only when the application is a generated component
        // manager.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            // Extras are set only while the holder is invalid, so a holder keeps its first extras.
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate skipped the holder, so nothing is cleared then.
        savedStateHandleHolder?.clear()
    }

    protected fun inject() {
        // The flag makes repeated calls inject only once.
        if (!injected) {
            injected = true
            val component = generatedComponent()
            if (this is MainActivity) (component as BaseHiltComponent).onMainActivityCreated(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun nextGenApp(): NextGenApp = application as NextGenApp
}
