/*
 * Holds one link of SegmentQueue: a circular array whose head, tail and flags live in one long,
 * _state, changed only by CAS. Producers reserve a slot by advancing tail, then write it;
 * consumers read at head and advance it. When the array fills or a reserved slot is still taken,
 * grow() freezes the segment. It then links a copy twice as large through _next, where callers
 * continue.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class Segment<E>(
	private val capacity: Int,
	private val singleProducer: Boolean
) {

	private val mask: Int

	@Volatile
	private var _next: Any? = null

	// Low 30 bits hold the head index, bits 30..59 the tail index, bit 60 marks the segment frozen and bit 61 closed.
	@Volatile
	private var _state: Long

	private val array: AtomicReferenceArray<Any?>

	init {
		mask = capacity - 1
		// Capacity must be a power of two with a 30-bit mask. For example, 8 gives 8 and 7 = 0 and
		// passes, while 6 gives 6 and 5 = 4 and fails.
		check(mask <= MAX_CAPACITY_MASK)
		check((capacity and mask) == 0)

		array = AtomicReferenceArray<Any?>(capacity)
		_state = 0L
	}

	/**
	 * Returns false only on a frozen segment, so the caller closes the successor instead; a lost
	 * CAS retries.
	 */
	fun close(): Boolean {
		while (true) {
			val addStateCur = _state
			if (addStateCur and CLOSED != 0L) {
				return true
			}
			if (addStateCur and FROZEN != 0L) {
				return false
			}
			val addStateUpd = addStateCur or CLOSED
			if (stateUpdater.compareAndSet(this, addStateCur, addStateUpd)) {
				return true
			}
		}
	}

	fun addLast(element: E): Int {
		while (true) {
			val oldState = _state
			if (oldState and 0x3000000000000000L != 0L) {
				return if (oldState and CLOSED != 0L) ADD_CLOSED else ADD_FROZEN
			}
			val head = (oldState and HEAD_MASK).toInt()
			val tail = ((oldState and TAIL_MASK) shr TAIL_SHIFT).toInt()
			// Keeps two slots free. With capacity 8 and head 0, tail 6 gives (6 + 2) and 7 = 0, so
			// the segment holds six elements at most.
			if (((tail + 2) and mask) == (head and mask)) return ADD_FROZEN
			if (!singleProducer && array[tail and mask] != null) {
				// the slot is still taken: wait only while a large segment is at most half full
				if (capacity >= MIN_ADD_SPIN_CAPACITY && ((tail - head) and MAX_CAPACITY_MASK) <= (capacity shr 1)) {
					continue
				}
				return ADD_FROZEN
			}
			// The CAS reserves slot tail before it is written, so a consumer may briefly find null
			// there.
			val newTail = (tail + 1) and MAX_CAPACITY_MASK
			val newState = (oldState and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT)
			if (stateUpdater.compareAndSet(this, oldState, newState)) {
				this.array.set(tail and mask, element)
				// copy the element into the segments that replaced this one in the meantime
				var segment: Segment<E> = this
				while (true) {
					if (segment._state and FROZEN == 0L) break
					segment = segment.grow()
					val value = segment.array.get(segment.mask and tail)
					if (value !is IndexMarker) break
					if (value.index != tail) break
					segment.array.set(segment.mask and tail, element)
				}
				return ADD_SUCCESS
			}
		}
	}

	/**
	 * Returns REMOVED on a frozen segment, and null when empty or when the head slot is not
	 * written yet.
	 */
	fun removeFirst(): Any? {
		var newHead = 0L
		var result: Any? = null
		while (true) {
			val state = _state
			if (state and FROZEN != 0L) {
				return REMOVED
			}
			val head = (state and HEAD_MASK).toInt()
			val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
			if ((tail and mask) == (head and mask)) {
				return null
			}
			val element = array.get(head and mask)
			if (element == null) {
				if (singleProducer) {
					return null
				}
				continue
			}
			if (element is IndexMarker) {
				return null
			}
			newHead = ((head + 1) and MAX_CAPACITY_MASK).toLong()
			if (stateUpdater.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
				// The slot is cleared only after head moves, which is why addLast can find its
				// slot still taken.
				array.set(head and mask, null)
				return element
			}
			if (singleProducer) {
				result = element
				break
			}
		}
		// the state changed meanwhile: move the head here or in the segment that replaced this one
		var segment: Segment<E>? = this
		while (true) {
			val state = segment!!._state
			val head = (state and HEAD_MASK).toInt()
			if (state and FROZEN != 0L) {
				segment = segment.grow()
			} else {
				if (!stateUpdater.compareAndSet(segment, state, (state and HEAD_MASK.inv()) or newHead)) {
					continue
				}
				segment.array.set(segment.mask and head, null)
				segment = null
			}
			if (segment == null) {
				return result
			}
		}
	}

	/**
	 * Stands in a grown copy for a slot that was still null during the copy; addLast matches its
	 * index to write the late element.
	 */
	class IndexMarker(@JvmField val index: Int)


	/**
	 * Freezes this segment, then returns _next, building it first when absent. Elements keep their
	 * absolute index: capacity 8, head 5 and tail 11 copy indexes 5..10 into slots 5..10 of a
	 * 16-slot segment. Racing threads all return the copy that was set first on _next.
	 */
	fun grow(): Segment<E> {
		while (true) {
			var state = _state
			if (state and FROZEN == 0L) {
				val frozenState = state or FROZEN
				if (!stateUpdater.compareAndSet(this, state, frozenState)) {
					continue
				}
				state = frozenState
			}
			while (true) {
				@Suppress("UNCHECKED_CAST")
				val next = _next as Segment<E>?
				if (next != null) {
					return next
				}
				val newSegment = Segment<E>(capacity * 2, singleProducer)
				val head = (state and HEAD_MASK).toInt()
				val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
				var i = head
				while (true) {
					if ((i and mask) == (tail and mask)) {
						break
					}
					var element = array.get(i and mask)
					if (element == null) element = IndexMarker(i)
					newSegment.array.set(i and newSegment.mask, element)
					i++
				}
				newSegment._state = state and FROZEN.inv()
				while (!nextUpdater.compareAndSet(this, null, newSegment) && nextUpdater.get(this) == null) {
				}
			}
		}
	}

	/**
	 * Masking to 30 bits handles a wrapped tail: tail 2 and head 0x3ffffffe give 4.
	 */
	fun size(): Int {
		val state = _state
		val head = (state and HEAD_MASK).toInt()
		val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
		return (tail - head) and MAX_CAPACITY_MASK
	}

	fun isEmpty(): Boolean {
		val state = _state
		val head = (state and HEAD_MASK).toInt()
		val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
		return head == tail
	}

	companion object {

		const val ADD_SUCCESS = 0
		const val ADD_FROZEN = 1
		const val ADD_CLOSED = 2

		private const val FROZEN = 0x1000000000000000L
		private const val CLOSED = 0x2000000000000000L
		private const val HEAD_MASK = 0x3fffffffL
		private const val TAIL_MASK = 0x0fffffffc0000000L
		private const val TAIL_SHIFT = 30
		private const val MAX_CAPACITY_MASK = 0x3fffffff
		private const val MIN_ADD_SPIN_CAPACITY = 1024

		@JvmField
		val REMOVED = Symbol("REMOVE_FROZEN", 4)

		/**
		 * Both updaters find their fields by name, so renaming _next or _state breaks them at
		 * runtime.
		 */
		private val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Segment::class.java, Any::class.java, "_next")

		@JvmStatic
		private val stateUpdater = AtomicLongFieldUpdater.newUpdater(Segment::class.java, "_state")

	}

}
