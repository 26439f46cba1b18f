/*
 * A node whose outcome value is itself; it always reports isFailure true.
 */
package unnamed

class CompletedState : NonRemovableNode(), Outcome {
    override val value: CompletedState get() = this
    override val isFailure: Boolean get() = true
    override fun toString(): String = super.toString()
}
