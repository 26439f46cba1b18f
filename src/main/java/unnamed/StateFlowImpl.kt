/*
 * Stores the latest value passed to accept, with null replaced by ViewUtils.NULL; updateCount is
 * even when idle and odd while an update is being finished.
 */
package unnamed

class StateFlowImpl<T> constructor(initialState: Any?) : ValueConsumer<T> {
    @Volatile
    private var _state: Any? = initialState
    @JvmField
    var updateCount: Int = 0

    private fun updateState(t: Any?): Boolean {
        var update = 0
        synchronized(this) {
            // An equal value, compared with ==, returns false and leaves updateCount unchanged.
            if (this._state == t) {
                return false
            }
            this._state = t
            update = this.updateCount
            // Example: caller A turns count 0 into 1; caller B, arriving meanwhile, makes it 3 and
            // returns; A's loop then sees 3, sets 4 and returns.
            if ((update % 2) == 0) {
                update++
                this.updateCount = update
            } else {
                // another update is in progress and will pick up the new state
                this.updateCount = update + 2
                return true
            }
        }
        // finish the update, repeating while other updates arrived meanwhile
        while (true) {
            synchronized(this) {
                if (this.updateCount != update) {
                    update = this.updateCount
                } else {
                    update++
                    this.updateCount = update
                    return true
                }
            }
        }
    }

    override fun accept(t: T?) {
        updateState(if (t == null) ViewUtils.NULL else t)
    }
}
