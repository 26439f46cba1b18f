/*
 * Outcome that always reports isFailure as false for its value.
 */
package unnamed

internal class SuccessOutcome(override val value: StateNode) : Outcome {
   override val isFailure: Boolean
      get() = false

   override fun toString(): String {
      return super.toString()
   }
}
