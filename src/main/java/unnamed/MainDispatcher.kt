/*
 * Base for main-thread dispatchers. toString names the instance Dispatchers.Main when it is
 * GlobalHolder.scopeType and Dispatchers.Main.immediate when it is that object's immediate()
 * result; otherwise it gives the class name and identity hash.
 */
package unnamed

abstract class MainDispatcher : CoroutineDispatcher() {

    abstract fun immediate(): MainDispatcher

    override fun toString(): String = describeMainDispatcher() ?:
    "${this.javaClass.simpleName}@${identityHashHex()}"

    fun describeMainDispatcher(): String? {
        val main = GlobalHolder.scopeType
        return when {
            this === main -> "Dispatchers.Main"
            else -> try {
                when {
                    this === main.immediate() -> "Dispatchers.Main.immediate"
                    else -> null
                }
            } catch (e: UnsupportedOperationException) {
                // Immediate is not supported
                null
            }
        }
    }
}
