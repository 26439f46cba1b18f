/*
 * Maps input t to sin(πt), so the output is 0 at t = 0, 1 at t = 0.5, and back to 0 at t = 1.
 */
package unnamed

import android.view.animation.Interpolator
import kotlin.math.sin

class SineInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = sin(2 * Math.PI * 0.5f * input).toFloat()
}
