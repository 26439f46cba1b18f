package unnamed

/** The three moments of a view animation. */
interface AnimationListener {
    fun onCancel()
    fun onEnd()
    fun onStart()
}
