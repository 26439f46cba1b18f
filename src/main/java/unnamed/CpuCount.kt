/*
 * Holds the processor count, read once when the object first loads.
 */
package unnamed

object CpuCount {
     val CPU_COUNT = Runtime.getRuntime().availableProcessors()
}
