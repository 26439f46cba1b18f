/*
 * Extends u20 with a way to report a Class object through getType.
 */
package unnamed

public interface ClassProvider : u20 {
    public fun getType(): Class<*>
}
