/*
 * Adds one throwable to another's suppressed list through reflection. The call works only when the
 * runtime's Throwable has addSuppressed(Throwable) and is skipped otherwise. The method is looked
 * up once, when SuppressedMethodHolder is first used, and cached in its addSuppressedMethod field.
 */
package unnamed

import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod
        if (addSuppressedMethod != null) {
            addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createDefaultHandler(): wh0 {
        // Subclasses can override this to supply a different wh0.
        return DefaultCollector()
    }

    object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            var addSuppressedMethod: Method? = null
            val methods = Throwable::class.java.methods
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Only the overload that takes exactly one Throwable argument is accepted.
                    if (parameterTypes.size == 1 && parameterTypes.get(0) == Throwable::class.java) {
                        addSuppressedMethod = method
                        break
                    }
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            // getSuppressed is looked up as well, but the result is not kept
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
