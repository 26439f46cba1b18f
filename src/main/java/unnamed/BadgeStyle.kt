package unnamed

import android.content.Context

/** Colours and ring width of the strip's badge; the ring width is given in dp. */
class BadgeStyle(private val context: Context) {
    var backgroundColor = 0
    var strokeWidth = 0f
    var strokeColors: IntArray? = null

    /** The ring width in pixels, by which the badge's fill sits inside its ring. */
    fun strokeInset(): Int = (strokeWidth * context.resources.displayMetrics.density).toInt()
}
