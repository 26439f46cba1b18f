/*
 * Glide target that shows the loaded bitmap in the activity's photoView once it is ready; it keeps
 * a reference to that activity.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlevan.statussaver.ui.activity.FullImageActivity

class FullImageTarget(val activity: FullImageActivity) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.photoView.setImageBitmap(bitmap)
    }
}
