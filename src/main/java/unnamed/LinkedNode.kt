package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free doubly linked node. _next holds a node, a Removed wrapper or a pending
 * ObjectDescriptor. _prev is only a hint that correctPrev repairs. A new node links to itself both
 * ways.
 */
open class LinkedNode {

    @kotlin.jvm.Volatile
    @kotlin.jvm.JvmField
    var _next: Any? = this

    @kotlin.jvm.Volatile
    @kotlin.jvm.JvmField
    var _prev: Any? = this

    @kotlin.jvm.Volatile
    private var _removedRef: Any? = null

    /**
     * Removal is marked on this node's own next link, and reading next first completes any pending
     * descriptor.
     */
    open val isRemoved: Boolean get() = next is Removed

    companion object {
        @kotlin.jvm.JvmField val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_next")
        @kotlin.jvm.JvmField val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_prev")
        @kotlin.jvm.JvmField val REMOVED_REF_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "_removedRef")
    }

    /**
     * Finds the previous node and fixes the `_prev` link to it.
     * Returns null if this node is removed.
     */
    fun correctPrev(): LinkedNode? {
        retry@ while (true) {
            val oldPrev = _prev as LinkedNode
            var prev = oldPrev
            var last: LinkedNode? = null // set so that last._next === prev
            while (true) {
                val prevNext = prev._next
                // Found the node whose next is this. The hint is updated only if it changed, and
                // the walk restarts if another thread moved it first.
                if (prevNext === this) {
                    if (oldPrev === prev) return prev // not changed
                    if (!PREV_UPDATER.compareAndSet(this, oldPrev, prev)) continue@retry
                    return prev
                }
                // This node was removed during the walk, so there is no predecessor to report.
                if (isRemoved) return null
                when (prevNext) {
                    null -> return prev
                    is ObjectDescriptor -> {
                        // Helps the pending operation on prev finish, then restarts from the
                        // current hint.
                        prevNext.process(prev)
                        continue@retry
                    }
                    is Removed -> {
                        if (last != null) {
                            // unlink the removed node from its predecessor
                            if (!NEXT_UPDATER.compareAndSet(last, prev, prevNext.node)) continue@retry
                            prev = last
                            last = null
                        } else {
                            // prev is removed and its predecessor is unknown, so step back along
                            // its own prev link.
                            prev = prev._prev as LinkedNode
                        }
                    }
                    else -> { // prevNext is LinkedNode
                        last = prev // move one step forward
                        prev = prevNext as LinkedNode
                    }
                }
            }
        }
    }

    /**
     * Sets [this] as the previous node of [node], as long as [node] still follows [this].
     */
    fun insertBefore(node: LinkedNode) {
        while (true) {
            val prev = node._prev as LinkedNode
            // Stops once this no longer points to node, since node's prev then belongs to someone
            // else.
            if (next !== node) return
            if (PREV_UPDATER.compareAndSet(node, prev, this)) {
                // this node was removed meanwhile, so the link of node has to be fixed again
                if (isRemoved) {
                    node.correctPrev()
                }
                return
            }
        }
    }

    val next: Any? // Node | Removed
        get() {
            while (true) {
                val current = _next
                if (current !is ObjectDescriptor) return current
                // let the pending descriptor finish first
                current.process(this)
            }
        }

    val nextNode: LinkedNode
        get() {
            val next = next
            val removedNode = (next as? Removed)?.node
            // A removed next still yields the node it wraps.
            return removedNode ?: next as LinkedNode
        }

    /**
     * Returns non-removed previous node.
     */
    fun prevValid(): LinkedNode {
        val prev = correctPrev()
        if (prev == null) {
            // now this node is removed -- move to prev
            var prev0 = _prev as LinkedNode
            while (prev0.isRemoved) prev0 = prev0._prev as LinkedNode
            return prev0
        }
        return prev
    }

    /**
     * Marks the link to the next node as removed. Returns true if this call removed the node.
     */
    fun remove(): Boolean {
        var result: LinkedNode?
        while (true) {
            val next = this.next
            if (next is Removed) {
                result = next.node
                break
            }
            // A self-linked node is not removed; the call returns false.
            if (next === this) {
                result = next as LinkedNode
                break
            }
            val nextNode = next as LinkedNode
            // One Removed wrapper is cached per next node. A lazySet race only creates another
            // wrapper for the same node.
            var removed = nextNode._removedRef as Removed?
            if (removed == null) {
                removed = Removed(nextNode)
                REMOVED_REF_UPDATER.lazySet(nextNode, removed)
            }
            // On success this call did the removal. The next node's prev may still point here, so
            // it is repaired.
            if (NEXT_UPDATER.compareAndSet(this, next, removed)) {
                result = null
                nextNode.correctPrev()
                break
            }
        }
        // False when the node was already removed or links to itself.
        return result == null
    }

    public override fun toString(): String = "${NodeDescriptor(this)}@${CommonUtils.hexAddress(this)}"

    /**
     * Links [newNode] in place of this operation on success, or restores [oldNext] on failure.
     */
    abstract class AddOperation(@JvmField val newNode: LinkedNode) : AtomicOperation() {

        @JvmField
        var oldNext: LinkedNode? = null

        /**
         * Replaces this operation in the link with newNode on success, or with oldNext on failure.
         * Only the winning CAS on success links newNode before oldNext, which must then be set.
         */
        final override fun complete(affected: Any?, failure: Any?) {
            val node = affected as LinkedNode
            val success = failure == null
            val update = if (success) newNode else oldNext
            if (update != null) {
                if (NEXT_UPDATER.compareAndSet(node, this, update) && success) {
                    newNode.insertBefore(oldNext!!)
                }
                return
            }
        }
    }
}
