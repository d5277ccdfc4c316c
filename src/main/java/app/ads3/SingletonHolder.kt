/*
 * Lazily builds one instance from the first argument seen, using double-checked locking on a
 * volatile field. The creator is then dropped, so arguments passed on later calls are ignored.
 */
package app.ads3

/**
 * Thread safe singleton with parameterized constructor.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
