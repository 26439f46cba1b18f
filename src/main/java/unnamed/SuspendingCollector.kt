package unnamed

/**
 * Abstract suspending sink that takes single values or all values of an iterator.
 */
abstract class SuspendingCollector<in T> {
    abstract suspend fun emit(value: T)
    abstract suspend fun emitAll(iterator: Iterator<T>)
}
