package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** A left-to-right gradient background with a stroke of [strokeWidth] dp. */
class GradientBuilder(private val context: Context) {
    var strokeColor = 0
    var strokeWidth = 0f
    var gradientColors = intArrayOf()

    fun build(): Drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors).apply {
        setStroke(AppUtils.dpToPx(context, strokeWidth), strokeColor)
    }
}
