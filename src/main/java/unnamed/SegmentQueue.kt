/*
 * Joins Segment instances into an unbounded queue; _cur starts as an 8-slot segment with
 * singleProducer false. Every operation works on _cur. When that segment reports frozen, the
 * operation takes grow()'s successor, swings _cur to it and retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public open class SegmentQueue<E : Any> {

	@Volatile
	private var _cur: Any = Segment<E>(8, false)

	fun close() {
		while (true) {
			@Suppress("UNCHECKED_CAST")
			val cur = this._cur as Segment<E>
			if (cur.close()) {
				return
			}
			val next = cur.grow()
			// The spin ends once this CAS wins or another thread has already moved _cur.
			while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
			}
		}
	}

	fun addLast(element: E): Boolean {
		while (true) {
			@Suppress("UNCHECKED_CAST")
			val cur = this._cur as Segment<E>
			when (cur.addLast(element)) {
				Segment.ADD_SUCCESS -> return true
				Segment.ADD_CLOSED -> return false
				Segment.ADD_FROZEN -> {
					val next = cur.grow()
					while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
					}
				}
				else -> {
				}
			}
		}
	}

	/**
	 * Reads only _cur; grow() copies head and tail over.
	 */
	@Suppress("UNCHECKED_CAST")
	fun size(): Int = (this._cur as Segment<E>).size()

	/**
	 * A null result means the queue is empty or the head element is not written yet.
	 */
	fun removeFirstOrNull(): E? {
		while (true) {
			@Suppress("UNCHECKED_CAST")
			val cur = this._cur as Segment<E>
			val result = cur.removeFirst()
			if (result !== Segment.REMOVED) {
				@Suppress("UNCHECKED_CAST")
				return result as E?
			}
			val next = cur.grow()
			while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
			}
		}
	}

	companion object {
		private val curUpdater: AtomicReferenceFieldUpdater<SegmentQueue<*>, Any> =
			AtomicReferenceFieldUpdater.newUpdater(SegmentQueue::class.java, Any::class.java, "_cur")
	}
}
