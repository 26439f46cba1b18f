package unnamed

import android.graphics.Bitmap
import com.garlevan.statussaver.ui.activity.FullImageActivity

class FullImageTarget(val activity: FullImageActivity) : SizedTarget() {
    override fun onResourceReady(resource: Any?, glideAnimation: ResourceTransition?) {
        // Throws ClassCastException if the loaded resource isn't a Bitmap.
        val bitmap = resource as Bitmap
        activity.photoView.value.setImageBitmap(bitmap)
    }
}
