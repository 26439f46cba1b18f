package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

class ShareImageAction2(private val activity: FullImageActivity) : Function0<Unit> {
    override fun invoke() {
        FullImageActivity.DEFAULT_INDEX
        IntentUtils.shareFileToWhatsApp(
            activity,
            "image/*",
            activity.imagePath.toString()
        )
    }
}
