/*
 * Defines a job that is itself a context element stored under its companion Key, so looking up Key
 * in a context returns it. It can be started, cancelled with an optional cause and linked to child
 * jobs through returned handles. It runs completion handlers, by default immediately and not on
 * cancelling.
 */
package unnamed

import java.util.concurrent.CancellationException

import unnamed.CoroutineContextBase.ContextElement
import unnamed.CoroutineContextBase.ContextKey

public interface Job : ContextElement {
    public companion object Key : ContextKey<Job>

    public val isActive: Boolean

    public fun attachChild(child: ChildJob): ChildHandle

    public fun start(): Boolean

    public fun cancel(cause: CancellationException?)

    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: Function1<Throwable?, Unit>
    ): DisposableHandle

    public val cancellationException: CancellationException
}
