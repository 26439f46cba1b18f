package unnamed

/**
 * Task loop whose subclasses supply a thread; delayed tasks default to FallbackExecutor.
 */
internal abstract class ThreadBoundScheduler : TaskLoop() {

    abstract fun createThread(): Thread

    open fun postDelayed(time: Long, task: TimedTaskLoop.TimedTask) {
        FallbackExecutor.schedule(time, task)
    }
}
