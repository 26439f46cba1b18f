/*
 * Base class that accepts a completion only if that completion's context is the am object itself,
 * checked by identity, and always reports am as its own context.
 */
package unnamed

abstract class bk0(
    completion: hf<Any?>?
) : w7(completion) {
    init {
        require(completion == null || completion.context === am) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    public override val context: mf
        get() = am
}
