/*
 * Shares the activity's video through a chooser, using the video MIME type and a localized title.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.whatsapp.statussaver.R

class ShareVideoAction(private val activity: FullVideoActivity) : () -> Unit {
    
    override fun invoke() {
        IntentUtils.shareFile(
            activity,
            activity.videoPath,
            "video/*",
            activity.resources.getString(R.string.share_video_via_label)
        )
    }
    
}
