/*
 * Job that also exposes a nullable cancellation exception.
 */
package unnamed

import java.util.concurrent.CancellationException

public interface CancellableJob : Job {
   public val cancellationError: CancellationException?
}
