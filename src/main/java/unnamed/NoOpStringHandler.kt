/*
 * A nullable-string callback that ignores its argument, for callers that need a handler.
 */
package unnamed

object NoOpStringHandler : (String?) -> Unit {
    override fun invoke(error: String?) {}
}
