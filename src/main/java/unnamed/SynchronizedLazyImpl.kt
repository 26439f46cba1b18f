/*
 * Computes its value once on first access, even across threads, using double-checked locking on a
 * volatile field. The initializer is dropped afterwards so that whatever it captures can be freed.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    var initializer: (() -> T)? = initializer
    @Volatile var cachedValue: Any? = UninitializedValue
    val lock: Any = this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = cachedValue
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, cachedValue stays unset and the initializer is
                    // kept, so the next access tries again.
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String =
        if (cachedValue !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

}
