/*
 * Per-view animation settings whose animator and listener ViewAnimationListener reads. The
 * defaults are a duration of 100 and a scale of 0.9 at both start and end.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat

class ViewAnimatorHolder(val view: View) {
    @JvmField var animator: ViewPropertyAnimatorCompat? = null
    @JvmField var listener: AnimationListener? = null
    @JvmField var animationConfig = SineInterpolator()
    @JvmField var duration: Int = 100
    @JvmField var startScale = 0.9f
    @JvmField var endScale = 0.9f

}
