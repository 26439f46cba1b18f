package unnamed

object IoDispatcher : CoroutineDispatcher() {

	override fun dispatch(context: CoroutineContextBase, block: Runnable) {
		// Every block goes to the default dispatcher's scheduler with nonBlockingSentinel and
		// false.
		DispatcherHolder.defaultDispatcher.scheduler.dispatch(
			block, SchedulerConfig.nonBlockingSentinel, false
		)
	}
}
