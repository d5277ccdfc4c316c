package app.imageloader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Recomputes the combined value whenever one of the sources changes.
class CombineLiveDataAltAction(
    private val result: MediatorLiveData<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val source1: LiveData<Any>,
    private val source2: LiveData<Any>
) :
    (Any?) -> Unit {
    /**
     * The passed value is unused. The combiner always gets what source1 and source2 report at call
     * time.
     */
    override fun invoke(value: Any?) {
        result.value = combiner(source1.value, source2.value)
    }
}
