/*
 * Abstract type extending of and Closeable, so concrete subclasses must implement close.
 */
package unnamed

import java.io.Closeable

abstract class CloseableKeyStore : of(), Closeable
