package app.randomsource

import java.util.Random

/**
 * Keeps one plain Random per thread, for platforms where ThreadLocalRandom is not used.
 */
class FallbackRandomProvider : RandomProvider() {
    /**
     * Each thread gets its own Random on first get, so threads never share one instance.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun createRandom(): Random = implStorage.get()!!
}
