package unnamed

import android.view.View
import com.garlevan.statussaver.ui.activity.MySavedActivity

/** MySaved's allow-access button (5): asks for storage access. */
class MySavedClickListener(private val activity: MySavedActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        MySavedRefreshAction(activity).invoke()
    }
}
