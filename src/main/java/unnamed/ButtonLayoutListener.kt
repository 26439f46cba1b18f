/*
 * Sizes a button's content area to match its card once the card has been laid out. On the first
 * global layout pass, the listener unregisters itself. It then reads the card's measured height
 * into the button's reserved field and copies that value into the content layout's height.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.garlevan.statussaver.view.TapableButton

class ButtonLayoutListener(private val button: TapableButton) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view: View? = button.cardView
        val obs = if (view != null) view.viewTreeObserver else null
        if (obs != null) {
            // Removing the listener first makes the resize run once, not on every later layout
            // pass.
            obs.removeOnGlobalLayoutListener(this)
        }

        val curW = button.cardView!!.measuredWidth
        val curH = button.cardView!!.measuredHeight

        // The measured height is stored on the button, and the layout params below read it from
        // there, so this assignment must come before them.
        button.reserved = curH

        // the content view takes the measured height of the card
        var layout: View?
        var params: ViewGroup.LayoutParams
        // A missing content layout is skipped, and the height is still recorded in reserved.
        layout = button.contentLayout
        if (layout != null) {
            params = layout.layoutParams as ViewGroup.LayoutParams
            params.height = button.reserved
            layout.setLayoutParams(params)
        }

        layout = button.contentLayout
        if (layout != null) {
            params = layout.layoutParams as ViewGroup.LayoutParams
            params.height = button.reserved
            layout.setLayoutParams(params)
        }
    }
}
