/*
 * Gives callers the calling thread's ThreadLocalRandom from each createRandom call.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.randomsource.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {

    override fun createRandom(): Random = ThreadLocalRandom.current()
}
