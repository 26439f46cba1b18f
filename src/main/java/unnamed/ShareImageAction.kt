package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.whatsapp.statussaver.R

class ShareImageAction constructor(val activity: FullImageActivity) : LambdaBase(0)
        , ResultProducer<Any> {

    override fun invoke(): Any {
        // Shares the image path with a wildcard image MIME type; the chooser title comes from the
        // share_video_via_label string.
        IntentUtils.shareFile(
            activity,
            activity.imagePath,
            "image/*",
            activity.resources.getString(R.string.share_video_via_label)
        )
        // Returns Unit to fit the Any return type.
        return Unit
    }

}
