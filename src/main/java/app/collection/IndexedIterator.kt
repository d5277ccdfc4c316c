package app.collection

import kotlin.collections.List as i_2

/**
 * Reads list by index starting at zero; only next() advances position.
 */
class IndexedIterator<T>(private val list: i_2<T>) : Iterator<T> {
    var position = 0
    override fun hasNext(): Boolean {
        return position < list.size
    }

    override fun next(): T {
        return list[position++]
    }
}
