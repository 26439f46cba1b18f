/*
 * One shared instance loads images into ImageViews. Its config and listener apply to every caller,
 * so setting either one affects all later loads. Each call turns ImageOptions into Glide settings
 * and attaches a listener. When the load fails, the listener reports onAnimationCancelled; when
 * the image is ready, it reports onAnimationStopped.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image URL into a view through Glide, with the caching and decoding that ImageOptions
 * asks for, and tells [listener] when the load ends.
 */
class ImageDisplayer private constructor() {
    private var config: ImageDisplayerConfig? = null
    var listener: Finished? = null

    fun setConfig(config: ImageDisplayerConfig) {
        this.config = config
    }

    fun loadImage(url: String?, view: ImageView, options: ImageOptions?) {
        // The listener is read when the load starts, so a later change of listener does not
        // redirect this load's callbacks.
        val done = listener
        // Without a config, the view's own context is used. With null options, the memory cache
        // stays on and the disk cache is off.
        var request = Glide.with(config?.context ?: view.context).load(url)
            .skipMemoryCache(options?.cacheInMemory == false)
            .diskCacheStrategy(if (options?.cacheOnDisk == true) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        // RGB_565 uses two bytes per pixel instead of four, trading colour depth for memory.
        if (options?.decodingOptions?.inPreferredConfig == Bitmap.Config.RGB_565) request = request.format(DecodeFormat.PREFER_RGB_565)
        // dontTransform drops Glide's transformations, including the crop or fit taken from the
        // view's scale type.
        if (options?.considerExifParams == false) request = request.dontTransform()
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                done?.onAnimationCancelled()
                // Returning false lets Glide still handle the target, such as setting any error
                // drawable.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                done?.onAnimationStopped()
                // Returning false lets Glide still place the drawable into the view.
                return false
            }
        }).into(view)
    }

    companion object {
        private val instance = ImageDisplayer()

        fun getInstance() = instance
    }
}
