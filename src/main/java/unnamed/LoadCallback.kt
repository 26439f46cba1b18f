/*
 * Reports how a load ended: the loaded data on success, or an error message.
 */
package unnamed

interface LoadCallback<T> {
    fun onSuccess(adData: T)
    fun onError(error: String)
}
