/*
 * Factory that builds a MainDispatcher from the full provider list, with a load priority and an
 * optional error hint.
 */
package unnamed

internal interface DispatcherProvider {
    public fun createDispatcher(allDispatchers: List<DispatcherProvider>): MainDispatcher

    public val loadPriority: Int

    public fun hintOnError(): String?
}
