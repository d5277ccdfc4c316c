/*
 * Wraps a Long in an inline value class with companion constants; its DEFAULT_INDEX copies
 * ThreadLocalPool's.
 */
package app.timing

@Suppress("unused")
@JvmInline
value class TimeMark(private val nanos: Long) : Comparable<TimeMark> {

    override fun compareTo(other: TimeMark): Int = 0

    companion object {
        const val ZERO = 0

        const val MAX = Long.MAX_VALUE

        private val DEFAULT_INDEX: Int = ThreadLocalPool.DEFAULT_INDEX

        const val NEAR_MIN = -9223372036854775805L
    }
}
