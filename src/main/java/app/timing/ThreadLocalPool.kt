/*
 * Exposes DEFAULT_INDEX and keeps its ThreadLocal array private.
 */
package app.timing

internal object ThreadLocalPool {
    const val DEFAULT_INDEX = 0

    // 创建四个ThreadLocal对象
    private val locals = Array(4) {
        ThreadLocal<Any?>()
    }

}
