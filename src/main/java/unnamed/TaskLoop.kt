package unnamed

public abstract class TaskLoop : MainCoroutineDispatcher() {
    // Use count; when it drops to zero a shared loop is shut down.
    var refCount: Long = 0

    // Tasks queued for the unconfined event loop, created on first use.
    var queue: RingBuffer<Task<*>>? = null

    /**
     * Unconfined users count in units of 2^32 and others in units of 1. For example, one
     * unconfined and two plain users give 4294967298.
     */
    fun incrementUseCount(unconfined: Boolean = false) {
        refCount += delta(unconfined)
        if (!unconfined) isClosed = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        // Each call removes one unit of the kind that incrementUseCount added.
        refCount -= delta(unconfined)
        if (refCount > 0) return
        // Shutdown runs only once the count reaches zero and the loop is closed.
        if (isClosed) shutdown()
    }

    fun delta(unconfined: Boolean) = if (unconfined) 4294967296L else 1L

    public open fun shutdown() {}

    var isClosed = false

    val isUnconfinedLoopActive
        get() = refCount >= delta(true)

    /**
     * Runs one queued task. Returns false when there is no queue or it is empty.
     */
    public fun processUnconfinedEvent(): Boolean {
        val queue = this.queue ?: return false
        val head = queue.head
        var element: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            element = elements[head]
            // The slot is cleared so the queue stops holding the task.
            elements[head] = null
            // The mask wraps the index, which needs a power-of-two array size.
            queue.head = (head + 1) and (elements.size - 1)
            if (element == null) {
                throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
            }
        }
        val task = element as Task<*>? ?: return false
        task.run()
        return true
    }

    /**
     * Queues [task] for the unconfined event loop.
     */
    fun dispatchUnconfined(task: Task<*>) {
        val queue = this.queue
            ?: RingBuffer<Task<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // head == tail means empty, so filling the last slot triggers growth at once.
        queue.tail = (elements.size - 1) and (tail + 1)
        val head = queue.head
        if (queue.tail == head) {
            // Full: double the array and unroll the ring so it starts at index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // With size 16 and head 5: elements[5..16) go to grown[0..11), then elements[0..5) go
            // to grown[11..16). After that, head is 0 and tail is 16.
            elements.copyInto(grown, startIndex = head)
            queue.elements.copyInto(grown, queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }
}
