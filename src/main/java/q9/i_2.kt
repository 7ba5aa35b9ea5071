/*
 * Copies a collection into an array, going by what the iterator yields rather than the reported
 * size. Function a returns a new Object array, while b fills the caller's array when it is large
 * enough or else makes a new one of the same component type. The result is trimmed when fewer
 * elements arrive and grown by about half whenever it fills.
 */
@file:JvmName("i_2")

package q9

import java.util.Arrays

/**
 * A shared zero-length result, returned for an empty collection and when the iterator is empty
 * despite a non-zero size.
 */
private val a = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    // With i at 10, the new size is 31 ushr 1 = 15. When i * 3 + 1 overflows,
                    // newSize is not above i, so the size is capped at 2147483645, and an array
                    // already that full throws OutOfMemoryError.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return a
}

@Suppress("UNCHECKED_CAST")
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // For an empty collection, a non-empty array gets null in its first slot, marking
            // where the contents end.
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection makes the larger array with the runtime component type of the array
                // passed in.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // When the elements fit in the caller's array, the slot after the last one
                        // is set to null; for example, 3 elements in an array of 5 null out index
                        // 3.
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
