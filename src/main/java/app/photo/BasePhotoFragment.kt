package app.photo

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingFragment

/**
 * Screen base of the photo pages: the app's Hilt-injected binding fragment with a back handler the
 * page can take over.
 */
abstract class BasePhotoFragment<V : ViewDataBinding> : BaseBindingFragment<V>() {
    /**
     * By default this uses the base back handling; a page overrides it to take over.
     */
    open fun handleBackPress() = onBackPressed()
}
