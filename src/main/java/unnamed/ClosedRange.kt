/*
 * A range contract with a start and an inclusive end, both of one comparable type.
 */
package unnamed

interface ClosedRange<T : Comparable<T>> {
    val endInclusive: T
    val start: T
}
