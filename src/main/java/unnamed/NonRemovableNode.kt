/*
 * A linked node whose isRemoved is always false, whatever the base state says.
 */
package unnamed

private open class NonRemovableNode : LinkedNode() {
    override val isRemoved: Boolean get() = false
}
