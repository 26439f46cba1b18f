/*
 * Picks the Delay: when the property is true, the main dispatcher if it is a Delay, otherwise the
 * default.
 */
package unnamed

public object MainDispatcherHolder {
    public val mainDelay: Delay = if (AppUtils.getSystemPropertyBoolean("kotlinx.coroutines.main.delay", false)) {
        GlobalHolder.scopeType
        val main = MainDispatcherLoader.mainDispatcher
        main.immediate()
        (main as? Delay ?: MethodHelper.defaultDelay)
    } else {
        MethodHelper.defaultDelay
    }
}
