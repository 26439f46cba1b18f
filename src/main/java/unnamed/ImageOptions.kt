/*
 * Holds the settings for one image, fixed when the Builder's build runs. The default Builder turns
 * off both the memory cache and the disk cache.
 */
package unnamed

import android.graphics.BitmapFactory

/** How ImageDisplayer caches and decodes one image. */
class ImageOptions private constructor(builder: Builder) {
    val cacheInMemory = builder.cacheInMemory
    val cacheOnDisk = builder.cacheOnDisk
    val considerExifParams = builder.considerExifParams
    /**
     * This is the Builder's own Options object, not a copy, so later edits through the Builder
     * still reach it.
     */
    val decodingOptions = builder.decodingOptions

    class Builder {
        var cacheInMemory = false
        var cacheOnDisk = false
        var considerExifParams = false
        val decodingOptions = BitmapFactory.Options()

        fun build() = ImageOptions(this)
    }
}
