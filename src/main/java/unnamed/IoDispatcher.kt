package unnamed

object IoDispatcher : CoroutineDispatcher() {

	override fun dispatch(context: CoroutineContextBase, block: Runnable) {
		// Every block goes to the default dispatcher's scheduler with blockingSentinel and
		// false.
		DispatcherHolder.defaultDispatcher.scheduler.dispatch(
			block, SchedulerConfig.blockingSentinel, false
		)
	}
}
