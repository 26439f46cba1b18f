package unnamed

import android.view.View

/** About header rows: each opens its link once the tap animation ends. */
object ProfileClickListener : View.OnClickListener {
    // The developer's profile is the developer's website.
    override fun onClick(view: View) { ViewScaleAnimator(view).withEndAction(ViewActionRunner(view)) }
}

object WebsiteClickListener : View.OnClickListener {
    override fun onClick(view: View) { ViewScaleAnimator(view).withEndAction(ViewActionRunner(view)) }
}

object FacebookClickListener : View.OnClickListener {
    override fun onClick(view: View) { ViewScaleAnimator(view).withEndAction(FacebookLinkAction(view)) }
}

object InstagramClickListener : View.OnClickListener {
    override fun onClick(view: View) { ViewScaleAnimator(view).withEndAction(ViewContextAction(view)) }
}

object TwitterClickListener : View.OnClickListener {
    override fun onClick(view: View) { ViewScaleAnimator(view).withEndAction(OpenDeveloperProfileAction(view)) }
}
