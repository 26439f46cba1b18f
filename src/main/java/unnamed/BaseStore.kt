package unnamed

/**
 * Holds the ciphers' key and defers the hidden values. The key is not part of this source: it is
 * empty, so nothing decrypts.
 */
object BaseStore {
    val keyBytes = ByteArray(0)

    /** The value of [producer], computed once when first read. */
    fun deferred(producer: () -> Any?): ds0 = object : ds0 {
        private val lazyValue = lazy(producer)
        override val value: Any? get() = lazyValue.value
        override fun isInitialized() = lazyValue.isInitialized()
    }
}
