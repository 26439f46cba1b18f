/*
 * Abstract value processor whose final toString prints the simple class name, an @ and
 * CommonUtils.identityHashHex of the instance.
 */
package unnamed

abstract class ObjectDescriptor {
    abstract fun process(value: Any?): Any?

    final override fun toString(): String {
        return "${javaClass.simpleName}@${CommonUtils.identityHashHex(this)}"
    }
}
