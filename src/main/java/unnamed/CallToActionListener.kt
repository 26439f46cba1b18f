package unnamed

import android.view.View

/** A row's call-to-action: hands the row's app to the adapter's listener. */
class CallToActionListener(
    private val adapter: InAppRecommendedAdapter,
    private val holder: InAppRecommendedAdapter.InAppViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (position != -1) adapter.onItemClickListner?.onItemClick(adapter.inAppModelList[position])
    }
}
