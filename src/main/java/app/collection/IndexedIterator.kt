package app.collection

import app.collection.i_2

/**
 * Reads list by index starting at zero; only next() advances position.
 */
class IndexedIterator<T>(private val list: i_2<T>) : Iterator<T> {
    var position = 0
    override fun hasNext(): Boolean {
        return position < list.h()
    }

    override fun next(): T {
        return list.i(position++)
    }
}
