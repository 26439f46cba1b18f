/*
 * Adapts a lambda to Animator.AnimatorListener, calling it with the animator only when an
 * animation ends; start, cancel and repeat events are ignored.
 */
package unnamed

import android.animation.Animator

class AnimationEndListener(
    private val callback: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        callback(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
