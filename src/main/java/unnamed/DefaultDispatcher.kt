/*
 * A dispatcher that hands each block to a WorkerScheduler sized by the constructor's pool limits
 * and idle keep-alive time.
 */
package unnamed

open class DefaultDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
) : ExecutorCoroutineDispatcherBase() {
    @JvmField
    var dispatcher: WorkerScheduler = WorkerScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, "DefaultDispatcher")

    final override fun dispatch(context: CoroutineContextBase, block: Runnable) {
        // The context is ignored, so every block gets the same sentinel config and false.
        dispatcher.dispatch(block, SchedulerConfig.blockingSentinel, false)
    }
}
