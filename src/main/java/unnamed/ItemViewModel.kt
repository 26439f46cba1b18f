/*
 * Declares a SegmentQueue of DelayedTask with no members of its own.
 */
package unnamed

class ItemViewModel : SegmentQueue<DelayedTask>() {
}
