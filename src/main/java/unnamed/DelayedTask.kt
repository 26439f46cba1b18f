/*
 * Runnable carrying a delay in milliseconds and a dispatcher holder; the no-argument form uses
 * zero and the blocking sentinel.
 */
package unnamed

public abstract class DelayedTask(
   public var delayMillis: Long,
   public var dispatcher: Holder
) : Runnable {
   public constructor() : this(0L, SchedulerConfig.blockingSentinel)
}
