package unnamed

import com.garlevan.statussaver.ui.activity.FullVideoActivity

class RepostVideoAction(
	private val activity: FullVideoActivity
) : LambdaBase(0), Function0<Unit> {

	override fun invoke() {
		IntentUtils.shareFileToWhatsApp(
			activity, "video/*", activity.videoPath.toString()
		)
	}
}
