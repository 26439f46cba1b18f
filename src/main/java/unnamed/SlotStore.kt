/*
 * Exposes a mutable capacity and a current heap for an implementing store.
 */
package unnamed

interface SlotStore {
    var capacity: Int
    var current: MinHeap<*>
}
