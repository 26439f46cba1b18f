/*
 * Supplies, through getThread, the thread fixed at construction.
 */
package unnamed

class ThreadWrapper(private val thread: Thread) : ThreadHolderBase() {

    override fun getThread(): Thread {
        return thread
    }
}
