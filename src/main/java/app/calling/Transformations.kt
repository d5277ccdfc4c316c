package app.calling

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Transformations.map as the view models call it (lifecycle 2.6+ serves it to Kotlin only as the
 * LiveData.map extension).
 */
object Transformations {
    /**
     * The result maps only while it has active observers.
     */
    fun <X, Y> map(source: LiveData<X>, mapFunction: (X) -> Y): LiveData<Y> = source.map(mapFunction)
}
