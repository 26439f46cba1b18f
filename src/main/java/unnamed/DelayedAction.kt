/*
 * Each run casts target to the type its action code expects, so code and target must be paired
 * when the runnable is built; a mismatched pair throws ClassCastException only when run. Codes 2,
 * 4, 6 and 7 hide progress or container views, code 3 syncs a popup's showing state, code 5 works
 * on a bottom sheet's behavior, and every other code is passed on to an album fragment.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.widget.ContentLoadingProgressBar
import com.codeiseasy.avi.AVLoadingIndicatorView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.statussaver.ui.activity.MySavedActivity
import com.garlevan.statussaver.ui.activity.StoryStatusActivity
import com.garlevan.whatsapp.statussaver.R

/** Runs one of several deferred actions on [target], chosen by [action]. */
class DelayedAction(val target: Any, val action: Int) : Runnable {
    override fun run() {
        // Codes outside 0 to 7, negatives included, reach the else branch, which needs an
        // AlbumFragment target and does nothing when its listener is null.
        when (action) {
            0 -> AppCompatDelegate.b(target as Context)
            1 -> ContentLoadingProgressBar.d(target as ContentLoadingProgressBar)
            2 -> (target as AVLoadingIndicatorView).visibility = View.GONE
            3 -> {
                val delegate = target as StringUtils
                // The state is read once so that updatePopupState and wasPopupShowing get the same
                // value.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.updatePopupState(popupShowing)
                delegate.wasPopupShowing = popupShowing
            }
            4 -> {
                val activity = target as FullVideoActivity
                activity.progressView.visibility = View.GONE
                (activity.layoutContainer.value as LinearLayout).visibility = View.GONE
            }
            5 -> {
                // The !! on the next line throws if the dialog has no view with this id.
                val bottomSheet = (target as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.l(3)
            }
            6 -> {
                val activity = target as MySavedActivity
                activity.progressView.visibility = View.GONE
                (activity.layoutContainer.value as LinearLayout).visibility = View.GONE
            }
            7 -> {
                val activity = target as StoryStatusActivity
                (activity.layoutContainer.value as LinearLayout).visibility = View.GONE
            }
            else -> (target as AlbumFragment).listener?.onDelayedAction()
        }
    }
}
