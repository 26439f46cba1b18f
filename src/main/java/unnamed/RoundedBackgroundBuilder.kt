/*
 * Builds a rounded, outlined background drawable from settings given in density-independent
 * pixels. Callers set cornerRadius, padding and backgroundColor, then call build. build converts
 * each dp value to pixels through toPx and the context's display metrics, draws a filled shape
 * with a thin stroke, and wraps it in a single-layer LayerDrawable that carries the padding.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue

class RoundedBackgroundBuilder(context: Context?) {

    /**
     * A null context makes the constructor throw.
     */
    val displayMetrics: DisplayMetrics = context!!.resources.displayMetrics
    var cornerRadius: Float = 0F
    /**
     * Left, top, right and bottom, in dp and in that order, as passed to setPadding.
     */
    val padding = FloatArray(4)
    var backgroundColor = Color.WHITE

    /**
     * Returns the built drawable.
     * @return built drawable
     */
    fun build(): Drawable {
        val gradientShape = GradientDrawable()
        gradientShape.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientShape.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        gradientShape.setColor(backgroundColor)
        gradientShape.setStroke(0.3f.toPx<Float>().toInt(), Color.parseColor("#3B4045"))
        // Eight values, an x and a y radius for each corner, so all four corners get the same
        // radius.
        gradientShape.cornerRadii = floatArrayOf(
            cornerRadius.toPx(), cornerRadius.toPx(),
            cornerRadius.toPx(), cornerRadius.toPx(),
            cornerRadius.toPx(), cornerRadius.toPx(),
            cornerRadius.toPx(), cornerRadius.toPx()
        )

        val layers = arrayOfNulls<Drawable>(1)
        layers[0] = gradientShape
        val drawableOut = LayerDrawable(layers)
        // Padding is applied only from API 23; older devices get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawableOut.setPadding(
                padding[0].toPx<Float>().toInt(),
                padding[1].toPx<Float>().toInt(),
                padding[2].toPx<Float>().toInt(),
                padding[3].toPx<Float>().toInt()
            )
        }
        drawableOut.setLayerInset(0, 0, 0, 0, 0)
        return drawableOut
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Float.toPx(): T {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            displayMetrics
        ) as T
    }

}
