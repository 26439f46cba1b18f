package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

class RepostImageAction(private val activity: FullImageActivity) : Function0<Unit> {
    override fun invoke() {
        IntentUtils.shareFileToWhatsApp(
            activity,
            "image/*",
            activity.imagePath.toString()
        )
    }
}
