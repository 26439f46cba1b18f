package unnamed

/**
 * Returns a sequence over this iterator that can be iterated only once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = object : Sequence<T> {
        // Every call hands out this same iterator, so a second pass would see it already consumed.
        override fun iterator(): Iterator<T> = this@asSequence
    }
    return if (sequence !is OnceOnlySequence<*>) OnceOnlySequence(sequence) else sequence
}

/**
 * Returns a sequence starting at [seed] and continued by [nextFunction],
 * or an empty sequence when [seed] is null.
 *
 * @param seed the initial value of the sequence.
 * @param nextFunction a function to calculate each next value based on the previous one.
 */
fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
    if (seed == null)
        /**
         * With a null seed, nextFunction is never called.
         */
        NoElementsSequence
    else
        ClickListenerWrapper({ seed }, nextFunction)
