/*
 * A single function that returns its argument as a CloseableKeyStore, or null for anything else.
 */
package unnamed

object KeyStoreFilter : Function1<Any?, CloseableKeyStore?> {
    override fun invoke(element: Any?) = element as? CloseableKeyStore
}
