package unnamed

import android.view.View

/** A tap on a row: hands its icon, name and description to the adapter's listener. */
class ItemClickListener(
    private val adapter: InAppRecommendedAdapter,
    private val holder: InAppRecommendedAdapter.InAppViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.adapterPosition
        if (position == -1) return
        val app = adapter.inAppModelList[position]
        adapter.onItemClickListner?.onItemOneRowStyleClick(
            app.icon.orEmpty(), app.name.orEmpty(), app.shortDescription.orEmpty())
    }
}
