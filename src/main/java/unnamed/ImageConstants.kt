/*
 * Shared image settings: a center-crop scale type, a 32-bit ARGB bitmap config, and four colors
 * parsed once from hex strings.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView

internal object ImageConstants {
    val CENTER_CROP_SCALE: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    val ARGB_BITMAP_CONFIG: Bitmap.Config = Bitmap.Config.ARGB_8888
    val ORANGE_COLOR = Color.parseColor("#ffff6d00")
    val GRAY_COLOR = Color.parseColor("#ff757575")
    /**
     * Six-digit hex strings like this one parse as fully opaque.
     */
    val GREEN_COLOR = Color.parseColor("#00FF00")
    val WHITE_COLOR = Color.parseColor("#FFFFFF")
}
