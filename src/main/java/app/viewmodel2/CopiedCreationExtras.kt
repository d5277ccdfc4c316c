package app.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Extras that start out with a copy of the entries of other extras.
 */
public class CopiedCreationExtras {
    private var map = MutableCreationExtras()

    fun <T> get(key: CreationExtras.Key<T>): T? = map[key]
    /**
     * Creates a new instance of the [CopiedCreationExtras] with no items in it.
     */
    public constructor(): this(CreationExtras.Empty)

    /**
     * Creates a new instance of [CopiedCreationExtras] holding the entries of [initialExtras].
     */
    public constructor(initialExtras: CreationExtras) {
        // Entries are copied one by one; the values themselves are shared, not duplicated.
        map = MutableCreationExtras(initialExtras)
    }


}
