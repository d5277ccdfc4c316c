/*
 * Iterates a list in order by index; position counts elements already returned.
 */
package app.collection


class IndexedIterator<T>(private val list: List<T>) : Iterator<T> {
    var position = 0
    override fun hasNext(): Boolean {
        return position < list.size
    }

    override fun next(): T {
        return list[position++]
    }
}
