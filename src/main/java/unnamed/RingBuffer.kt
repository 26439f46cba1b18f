/*
 * Holds a 16-slot untyped array with head and tail indexes starting at zero.
 */
package unnamed

class RingBuffer<T> {

	var elements = arrayOfNulls<Any>(16)

	var head = 0

	var tail = 0

}
