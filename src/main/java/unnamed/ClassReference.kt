/*
 * Wraps a Java Class as a ClassProvider. Two references are equal exactly when they wrap the same
 * Class, and hashing uses that same Class.
 */
package unnamed

class ClassReference(private val jClass: Class<*>) : ClassProvider {
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }

    override fun getType(): Class<*> = jClass
}
