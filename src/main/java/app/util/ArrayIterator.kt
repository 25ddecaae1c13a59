/*
 * Walks an array from front to back as a Kotlin MutableIterator, but rejects remove.
 */
package app.util

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : MutableIterator<T> {
    var position = 0

    override fun hasNext(): Boolean =  position < array.size

    override fun next(): T {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that a failed next() leaves position at array.size.
            position--
            throw NoSuchElementException(e.message)
        }
    }
    
    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
