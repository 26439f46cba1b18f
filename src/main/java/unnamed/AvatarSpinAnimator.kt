/*
 * Drives an AvatarView with an endless linear ValueAnimator running from 0 to 1, with a period
 * taken from the constructor. applyTo gives the target a state transform built from the current
 * animated value.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import xyz.schwaab.avvylib.AvatarView

class AvatarSpinAnimator(
    internal_field: Long
) : AvatarAnimator {

    @JvmField
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // Repeats without end, so the animator runs until something stops it.
        repeatCount = ValueAnimator.INFINITE
        duration = internal_field
        interpolator = LinearInterpolator()
    }

        override fun getAnimator(): ValueAnimator = this.animator
        override fun applyTo(target: AvatarView.b) {
            target.a { state: AvatarView.a -> AvatarView.a.a(state, 0f, animator.animatedValue as Float, 1) }
        }

}
