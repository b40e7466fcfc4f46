/*
 * Copies a collection into an array under the Collection.toArray contract: the iterator, not size,
 * decides how many elements end up in the result. The array grows or is trimmed when the two
 * disagree. The second variant fills the caller's array when it is large enough, and otherwise a
 * new array of its component type.
 */
package unnamed

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
	
	val size = collection.size
	if (size == 0) return EMPTY_ARRAY
	val iter = collection.iterator()
	if (!iter.hasNext()) return EMPTY_ARRAY
	var result = arrayOfNulls<Any>(size)
	var i = 0
	while (true) {
		result[i++] = iter.next()
		if (i >= result.size)
			if (iter.hasNext()) {
				// grow by about half
				val newSize = i * 3 + 1 ushr 1
				// Worked: i = 10 gives 31 ushr 1 = 15. If the product overflows so newSize is not
				// above i, capacity jumps to Int.MAX_VALUE - 2, and OutOfMemoryError is thrown
				// once i has reached that.
				result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
			} else
				break
		else if (!iter.hasNext())
			// The iterator ended before the array filled, so only the first i slots are returned.
			return result.copyOf(i)
	}
	return result
}

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
	if (array == null) throw NullPointerException()
	val size = collection.size
	if (size == 0) {
		if (array.isNotEmpty())
			array[0] = null
		return array
	}
	val iter = collection.iterator()
	if (!iter.hasNext()) {
		if (array.isNotEmpty())
			array[0] = null
		return array
	}
	@Suppress("UNCHECKED_CAST")
	var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
	var i = 0
	while (true) {
		result[i++] = iter.next()
		if (i >= result.size)
			if (iter.hasNext()) {
				// grow by about half
				val newSize = i * 3 + 1 ushr 1
				result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
			} else
				break
		else if (!iter.hasNext()) {
			// Only the caller's own array gets a null after the last element; a newly allocated
			// one is trimmed instead.
			if (result === array) {
				array[i] = null // null-terminate
				return array
			}
			return result.copyOf(i)
		}
	}
	return result
}
