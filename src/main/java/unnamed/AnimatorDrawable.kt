/*
 * Base for drawables animated by ValueAnimators: subclasses build the animators in createAnimators
 * and paint in onDraw with one shared white, filled, anti-aliased Paint. start builds the
 * animators once, on its first call, then attaches any listener registered in updateListeners and
 * starts them all. stop ends the started ones and detaches their update listeners.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

internal abstract class AnimatorDrawable : Drawable(), Animatable {

    private val paint: Paint = Paint()
    private var alpha: Int = 255
    /**
     * Listeners must be registered here before start; they are attached only when start actually
     * starts the animators, and stop removes them.
     */
    val updateListeners = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()
    private var animators: ArrayList<ValueAnimator>? = null
    var initialized: Boolean = false
    private var bounds: Rect = DEFAULT_BOUNDS

    init {
        paint.color = -0x1
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    abstract fun onDraw(canvas: Canvas, paint: Paint)

    override fun draw(canvas: Canvas) {
        onDraw(canvas, paint)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getAlpha(): Int {
        return alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }


    /**
     * Reports only the first animator's state; false when no animators exist yet or the list is
     * empty.
     */
    override fun isRunning(): Boolean {
        if (animators != null) {
            for (animator in animators!!) {
                return animator.isRunning
            }
        }
        return false
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Stores a new Rect so later changes to the passed one do not alter the stored bounds.
        this.bounds = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * Starts all animators of the drawable.
     */
    override fun start() {
        if (!initialized) {
            animators = createAnimators()
            initialized = true
        }

        if (animators == null) return
        // Only the first animator tells whether the animation is already running
        var haveStarted = false
        for (animator in animators!!) {
            haveStarted = animator.isStarted
            break
        }

        if (!haveStarted) {
            for (animator in animators!!) {
                updateListeners[animator]?.let { listener ->
                    animator.addUpdateListener(listener)
                }
                animator.start()
            }
            invalidateSelf()
        }

    }

    /**
     * Overridden in each animation drawable to create its animators.
     */
    abstract fun createAnimators(): ArrayList<ValueAnimator>

    /**
     * Stops all started animators of the drawable.
     */
    override fun stop() {
        if (animators != null) {
            for (animator in animators!!) {
                if (animator.isStarted) {
                    // Removing listeners first keeps the update fired by end from reaching them;
                    // the next start re-adds them from updateListeners.
                    animator.removeAllUpdateListeners()
                    animator.end()
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_BOUNDS = Rect()
    }
}
