package unnamed

/**
 * As a fun interface it accepts lambdas. Extending Function<R> types it as a function returning R.
 */
fun interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {

    /**
     * Invokes the function with the four given arguments.
     */
    operator fun invoke(
        value1: P1,
        value2: P2,
        value3: P3,
        value4: P4
    ): R
}
