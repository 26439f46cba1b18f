package unnamed

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat

class ViewAnimatorHolder(val view: View) {
    var animator: ViewPropertyAnimatorCompat? = null
    var listener: AnimationListener? = null
    var animationConfig = SineInterpolator()
    var duration: Int = 100
    /**
     * Start and end scale both default to 0.9, so the defaults give no scale change.
     */
    var startScale = 0.9f
    var endScale = 0.9f

}
