/*
 * A coroutine whose resumption throws NullPointerException every time, whatever result it
 * receives.
 */
package unnamed

class FailingList<T> : ResumableCoroutine<T>() {
    override fun resumeWith(result: Result<T>?) {
        throw NullPointerException()
    }
}
