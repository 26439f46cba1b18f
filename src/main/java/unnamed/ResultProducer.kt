package unnamed

/** A function object that produces one value. */
interface ResultProducer<out R> : () -> R
