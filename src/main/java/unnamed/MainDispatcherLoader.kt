package unnamed

object MainDispatcherLoader {
    @JvmField
    val mainDispatcher: MainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher {
        AppUtils.getSystemPropertyBoolean("kotlinx.coroutines.fast.service.loader", true)
        // The whole list is kept because the chosen factory is handed every loaded factory when it
        // creates the dispatcher.
        val factories = MainDispatcherFactories.load().asSequence().toList()
        // The factory with the highest load priority wins; on a tie the first one is kept
        val factory = factories.maxByOrNull { it.getLoadPriority() }
        var dispatcher: MainDispatcher? = null
        if (factory != null) {
            try {
                dispatcher = factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                throw IllegalStateException("The Main dispatcher factory failed to create the Main dispatcher", e)
            }
        }
        // Null here means no factory was loaded; a factory that throws is reported above, and no
        // other factory is tried.
        return dispatcher
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
