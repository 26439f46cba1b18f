/*
 * Runs queued blocks on another dispatcher with at most parallelism workers. dispatch queues each
 * block and, if runningWorkers is below the limit, sends this object to run as a worker.
 */
package unnamed

class LimitedDispatcher(
	private val dispatcher: CoroutineDispatcher,
	private val parallelism: Int
) : CoroutineDispatcher(), Runnable, Delay {

	@Volatile
	private var runningWorkers = 0

	private val delegate: Delay = dispatcher as? Delay ?: MainDispatcherHolder.mainDelay
	private val queue: SegmentQueue<Runnable> = SegmentQueue()
	private val lock = Any()

	override fun dispatch(context: CoroutineContextBase, block: Runnable) {

		queue.addLast(block)
		// All slots are busy, so a running worker will take this block.
		if (runningWorkers >= parallelism) return

		var shouldDispatch = false
		synchronized(lock) {
			if (runningWorkers < parallelism) {
				++runningWorkers
				shouldDispatch = true
			}
		}

		if (shouldDispatch) {
			dispatcher.dispatch(this, this)
		}
	}

	override fun run() {
		while (true) {
			var fairnessCounter = 0
			while (true) {
				val task = queue.removeFirstOrNull() ?: break
				try {
					task.run()
				} catch (th: Throwable) {
					ConsensusSymbols.handleException(EmptyContext, th)
				}
				// after 16 tasks hand the worker back to the underlying dispatcher so others get a turn
				if (++fairnessCounter >= 16 && dispatcher.isDispatchNeeded()) {
					dispatcher.dispatch(this, this)
					return
				}
			}
			// Rechecked under lock, so a block queued by a dispatch that saw every slot busy is
			// not left behind.
			synchronized(lock) {
				--runningWorkers
				if (queue.size() == 0) {
					return
				}
				++runningWorkers
			}
		}
	}


}
