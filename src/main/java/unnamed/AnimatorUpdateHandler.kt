/*
 * Writes each animated float from a ValueAnimator to the target chosen by kind. Kind 0 sets a
 * FadeTarget view's alpha, and any other kind sets both scales of an AvatarView, so target must
 * match kind or the cast throws.
 */
package unnamed

import android.animation.ValueAnimator
import xyz.schwaab.avvylib.AvatarView

class AnimatorUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val t = target as FadeTarget
                val value = animator.animatedValue as Float
                t.view.alpha = value
            }
            else -> {
                val t = target as AvatarView
                val value = animator.animatedValue as Float
                t.scaleX = value
                t.scaleY = value
            }
        }
    }
}
