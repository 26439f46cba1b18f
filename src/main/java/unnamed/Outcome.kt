/*
 * Result wrapper holding a StateNode value and whether it is a failure.
 */
package unnamed

public interface Outcome {
   public val value: StateNode
   public val isFailure: Boolean
}
