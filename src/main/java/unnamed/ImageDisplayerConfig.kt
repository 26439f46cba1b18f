package unnamed

import android.content.Context

/** The context that ImageDisplayer loads with. */
class ImageDisplayerConfig private constructor(val context: Context) {
    companion object {
        fun create(context: Context) = ImageDisplayerConfig(context.applicationContext)
    }
}
