package unnamed

import android.view.View

/** An About row: once the tap animation ends, the adapter's listener gets the row's id. */
class AboutItemClickListener(private val item: HelpItem, private val adapter: AboutAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewScaleAnimator(view).withListener(ItemAnimationEndListener(adapter, view, index, item))
    }
}
