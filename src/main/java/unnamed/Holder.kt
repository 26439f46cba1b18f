/*
 * A source of an integer count that can also be reset.
 */
package unnamed

interface Holder {
    fun getCount(): Int

    fun reset()
}
