/*
 * Shrinks a single view to 90% of its size over 100 ms with a sine interpolator. It can also play
 * one random attention effect on a view group. Each builder method creates the scale animation
 * from the fixed fields and attaches either an AnimationCallbacks listener or a plain end
 * callback. The animation starts by itself once configured, with no separate start call.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.util.Random

class ViewScaleAnimator(private val view: View?) {

    /**
     * Holds the most recently built animation; the end handlers cancel it before notifying anyone.
     */
    private var animator: ViewPropertyAnimatorCompat? = null
    /**
     * Set by withListener and read by the start, end and cancel forwarders.
     */
    private var listener: AnimationCallbacks? = null
    private var interpolator: SineInterpolator = SineInterpolator()
    private var duration: Int = 100
    /**
     * These are absolute targets: scaleX(0.9f) animates to 0.9 whatever the current scale, so
     * repeated runs don't compound, and nothing in this class scales the view back to 1.
     */
    private var scaleX: Float = 0.9f
    private var scaleY: Float = 0.9f

    fun withListener(listener: AnimationCallbacks): ViewScaleAnimator {
        this.listener = listener
        // view must not be null here; otherwise the !! throws NullPointerException.
        animator = ViewCompat.animate(view!!)
            .setDuration(duration.toLong())
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setInterpolator(interpolator)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    this@ViewScaleAnimator.listener?.onAnimationStart()
                }

                override fun onAnimationEnd(view: View) {
                    // The finished animation is cancelled before the listener's onAnimationEnd
                    // runs.
                    animator?.cancel()
                    this@ViewScaleAnimator.listener?.onAnimationEnd()
                }

                override fun onAnimationCancel(view: View) {
                    this@ViewScaleAnimator.listener?.onAnimationCancel()
                }
            })
        return this
    }

    fun withEndAction(callback: (() -> Unit)?): ViewScaleAnimator {
        // Builds the same animation as withListener but reports only the end, to a callback that
        // may be null to skip it.
        animator = ViewCompat.animate(view!!)
            .setDuration(duration.toLong())
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setInterpolator(interpolator)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {}

                override fun onAnimationEnd(view: View) {
                    animator?.cancel()
                    callback?.invoke()
                }

                override fun onAnimationCancel(view: View) {}
            })
        return this
    }

    companion object {
        /** The random banner animation; callers also reach it under this name. */
        val randomAnimator get() = this

        fun playRandom(group: ViewGroup) {
            // Example: nextInt returning 3 picks the array value 5, so Shake plays for 700 ms with
            // repeat(2); the case value 3 can never be drawn.
            try {
                // One of the seven effects below, each as likely.
                when (intArrayOf(1, 2, 4, 5, 6, 7, 8)[Random().nextInt(7)]) {
                    1 -> {
                        YoYo.with(Techniques.Flash).duration(700).repeat(1).playOn(group)
                    }
                    2 -> {
                        YoYo.with(Techniques.FadeIn).duration(700).repeat(2).playOn(group)
                    }
                    4 -> {
                        YoYo.with(Techniques.FlipInX).duration(700).repeat(1).playOn(group)
                    }
                    5 -> {
                        YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(group)
                    }
                    6 -> {
                        YoYo.with(Techniques.BounceIn).duration(700).repeat(2).playOn(group)
                    }
                    7 -> {
                        YoYo.with(Techniques.RubberBand).duration(700).repeat(2).playOn(group)
                    }
                    8 -> {
                        YoYo.with(Techniques.StandUp).duration(700).repeat(2).playOn(group)
                    }
                }
            } catch (th: Throwable) {
                // Any Throwable from the animation library is printed and swallowed, so a failed
                // effect never reaches the caller.
                th.printStackTrace()
            }
        }
    }
}
