/*
 * A context element whose key is the single Creator instance held in the companion.
 */
package unnamed

class ParcelableKey : ContextElementBase(CREATOR) {

    class Creator : CoroutineContextBase.ContextKey<ParcelableKey>

    companion object {
        val CREATOR = Creator()
    }
}
