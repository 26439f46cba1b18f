package unnamed

/** Hears how an icon's loading went, to stop the ring that spins meanwhile. */
interface Finished {
    fun onAnimationPaused()
    fun onAnimationResumed()
    fun onAnimationCancelled()
    fun onAnimationStopped()
}
