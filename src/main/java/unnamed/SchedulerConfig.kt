/*
 * Scheduler settings read once from system properties, with defaults. The shared default instances
 * are held here too.
 */
package unnamed

import java.util.concurrent.TimeUnit

// Scheduler config
@JvmField
val resolutionNanos: Long =
    AppUtils.getSystemPropertyLong(
        "kotlinx.coroutines.scheduler.resolution.ns",
        100000L
    )

/**
 * The default is the CPU count but never less than 2.
 */
@JvmField
val corePoolSize: Int =
    AppUtils.getSystemPropertyInt(
        "kotlinx.coroutines.scheduler.core.pool.size",
        CpuCount.CPU_COUNT.let { if (it < 2) 2 else it },
        1,
        0,
        8
    )

@JvmField
val maxPoolSize: Int =
    AppUtils.getSystemPropertyInt(
        "kotlinx.coroutines.scheduler.max.pool.size",
        2097150,
        0,
        2097150,
        4
    )

/**
 * The property is in seconds and is converted here, so the default 60 becomes 60,000,000,000
 * nanoseconds.
 */
@JvmField
val keepAliveNanos: Long = TimeUnit.SECONDS.toNanos(
    AppUtils.getSystemPropertyLong(
        "kotlinx.coroutines.scheduler.keep.alive.sec",
        60L
    )
)

// Default instances
@JvmField
var defaultDispatcher: SharedInstance = SharedInstance.instance

@JvmField
val fixedValue = FixedValue(0)

@JvmField
val expected = FixedValue(1)
