/*
 * Animates eight copies of a drawable outward from the centre of a view. They are image views
 * added to the activity's content frame and removed when the animation ends. prepare() splits the
 * modifiers into two groups: those added before it set each star's start state, and those added
 * after it set its end state. start() then blends distance, scale and alpha between the two for
 * every star with one ValueAnimator. For example: add StartStateModifier, call prepare(), add
 * EndStateModifier, then call start(view).
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.math.cos
import kotlin.math.sin

/**
 * A burst of stars (the drawable given) from the centre of a view, drawn over the activity's
 * content. Each star's state runs from what the modifiers added before prepare() set to what the
 * modifiers added after it set.
 */
class StarAnimation(private val activity: Activity, @DrawableRes private val drawableRes: Int) {

    /** A star's place, size and opacity. */
    class Star(val angle: Double) {
        /**
         * Distance in pixels from the burst centre, along the star's angle.
         */
        var distance = 0f
        var scale = 1f
        var alpha = 1f
    }

    interface Modifier {
        fun apply(star: Star)
    }

    /**
     * Callers add modifiers here directly, before and after prepare(), in start-then-end order.
     */
    val modifiers = ArrayList<Modifier>()
    var interpolator: Interpolator? = null
    var duration = 700L
    /**
     * The angles are spread evenly over the circle: with COUNT 8, star i sits at i·π/4, so 0°,
     * 45°, 90° and so on.
     */
    private val stars = List(COUNT) { Star(2 * Math.PI * it / COUNT) }
    /**
     * The index in modifiers that splits start from end. It stays 0 until prepare() is called,
     * which makes every modifier an end modifier and leaves the start state at Star's defaults
     * (distance 0, scale 1, alpha 1).
     */
    private var startModifiers = 0

    /**
     * Calling it again moves the split to the current size.
     */
    fun prepare() {
        startModifiers = modifiers.size
    }

    fun start(view: View) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        // Both locations are in window coordinates, so their difference places the view inside the
        // content frame. A 100-pixel-wide view at window x 200, with the frame at x 0, gives
        // centreX 250.
        val centreX = location[0] - rootLocation[0] + view.width / 2f
        val centreY = location[1] - rootLocation[1] + view.height / 2f
        // Each run builds fresh Star objects, so the modifiers never change stars, which only
        // supply the angles.
        val from = stars.map { Star(it.angle).also { s -> modifiers.take(startModifiers).forEach { m -> m.apply(s) } } }
        val to = stars.map { Star(it.angle).also { s -> modifiers.drop(startModifiers).forEach { m -> m.apply(s) } } }
        val images = stars.map { ImageView(activity).apply { setImageResource(drawableRes) } }
        // Every image is SIZE by SIZE pixels; the update listener sets its x and y.
        images.forEach { root.addView(it, FrameLayout.LayoutParams(SIZE, SIZE)) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@StarAnimation.duration
            // If no interpolator was set, the animator keeps its default one.
            this@StarAnimation.interpolator?.let { interpolator = it }
            addUpdateListener { animator ->
                val t = animator.animatedValue as Float
                images.forEachIndexed { i, image ->
                    val distance = from[i].distance + (to[i].distance - from[i].distance) * t
                    // Subtracting half of SIZE centres the image on its point; cos and sin of the
                    // angle turn the distance into x and y offsets.
                    image.x = centreX - SIZE / 2f + (cos(stars[i].angle) * distance).toFloat()
                    image.y = centreY - SIZE / 2f + (sin(stars[i].angle) * distance).toFloat()
                    image.scaleX = from[i].scale + (to[i].scale - from[i].scale) * t
                    image.scaleY = image.scaleX
                    image.alpha = from[i].alpha + (to[i].alpha - from[i].alpha) * t
                }
            }
            // Each run removes only the images it added itself.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    images.forEach { root.removeView(it) }
                }
            })
            start()
        }
    }

    companion object {
        /**
         * COUNT sets both the number of stars and the angle step between them; SIZE is a star's
         * side in pixels.
         */
        private const val COUNT = 8
        private const val SIZE = 40
    }
}

/** A star starts small and opaque at the centre. */
class StartStateModifier : StarAnimation.Modifier {
    /**
     * Scale 0.2 draws a 40-pixel star at 8 pixels.
     */
    override fun apply(star: StarAnimation.Star) {
        star.distance = 0f
        star.scale = 0.2f
        star.alpha = 1f
    }
}

/** A star ends full size and faded, away from the centre. */
class EndStateModifier : StarAnimation.Modifier {
    /**
     * Paired with StartStateModifier before prepare(), each star travels 150 pixels, grows
     * fivefold and fades out.
     */
    override fun apply(star: StarAnimation.Star) {
        star.distance = 150f
        star.scale = 1f
        star.alpha = 0f
    }
}
