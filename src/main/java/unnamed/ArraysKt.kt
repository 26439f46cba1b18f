/*
 * Copies elements from startIndex up to endIndex into destination at destinationOffset using
 * System.arraycopy, then returns destination.
 */
package unnamed

fun Array<out Any?>.copyInto(
    destination: Array<in Any?>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size
) = destination.also {
    java.lang.System.arraycopy(
        this, startIndex, destination, destinationOffset, endIndex - startIndex
    )
}
