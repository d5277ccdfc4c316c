package app.randomsource

import java.util.Random

/**
 * Hands out the java.util.Random a caller should use; subclasses choose where it comes from.
 */
abstract class RandomProvider {
    /**
     * Whether the returned instance is shared or kept per thread is up to the subclass.
     */
    abstract fun createRandom(): Random
}
