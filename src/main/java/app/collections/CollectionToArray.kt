/*
 * Copies a collection into an array by walking its iterator, even if the size changes during the
 * copy: the array is trimmed to the number of elements actually returned, or grows by about half
 * when more elements arrive.
 */
package app.collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

private const val MAX_SIZE = Int.MAX_VALUE - 2

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iter = collection.iterator()
    // The reported size was nonzero, but the iterator yields nothing.
    if (!iter.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // The collection holds more elements than its size reported, so grow by about half
            var newSize = i * 3 + 1 ushr 1
            // For example, i = 4 gives (12 + 1) ushr 1 = 6. If i * 3 overflows, newSize can come
            // out no larger than i, so it is capped at MAX_SIZE, and an error is thrown once i has
            // reached that cap.
            if (newSize <= i) {
                if (i >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            // The collection gave fewer elements than it reported, so the copy is trimmed to i.
            return result.copyOf(i)
        }
    }
}

fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null array throws NullPointerException.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // For an empty collection, the array comes back with only its first slot set to null.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // Makes a new array with the same component type as the caller's array.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // The collection holds more elements than its size reported, so grow by about half
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            if (result === array) {
                // Mark the end of the copied elements in the caller's array
                array[i] = null
                return array
            }
            // The result is a freshly allocated array, so it is trimmed to the i elements that
            // were copied.
            return result.copyOf(i)
        }
    }
}
