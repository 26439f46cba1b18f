/*
 * Adapter that shows a list of InApp entries in a RecyclerView, each as an InAppRecommended view
 * inflated from the inapp_recommended layout. Callers replace inAppModelList and set
 * onItemClickListner. Each holder wires its view's call-to-action clicks and whole-view clicks to
 * listener objects that receive both this adapter and the holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.codeiseasydev.inapp.InAppRecommended
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.garlevan.whatsapp.statussaver.R

class InAppRecommendedAdapter(
    context: Context,
    private val styles: DialogOptions?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListner: OnItemClickListner? = null
    /**
     * Backs getItemCount and binding; after changing it, notify the adapter so the RecyclerView
     * redraws.
     */
    var inAppModelList: ArrayList<InApp> = ArrayList<InApp>()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = inAppModelList[position]
        // The cast holds because onCreateViewHolder only ever creates InAppViewHolder.
        val holder = viewHolder as InAppViewHolder
        holder.recommendedView.setName(model.name)
        holder.recommendedView.setDeveloper(model.developerName)
        holder.recommendedView.setReview(model.ratedStars)
        holder.recommendedView.setInstalls(model.installs)
        holder.recommendedView.setIcon(model.icon)
        // Every field is set on each bind, since the RecyclerView reuses holders for other
        // positions.
        holder.recommendedView.setStyles(styles)
        holder.recommendedView.c = false
        holder.recommendedView.a()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.inapp_recommended, viewGroup, false)
        return InAppViewHolder(itemView)
    }

    override fun getItemCount(): Int = inAppModelList.size

    interface OnItemClickListner {
        fun onItemClick(itemModel: InApp)
        fun onItemOneRowStyleClick(thumb: String, title: String, description: String)
    }

    inner class InAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recommendedView: InAppRecommended

        init {
            val recommended: View = view.findViewById(R.id.inapp_recommended)
            recommendedView = recommended as InAppRecommended
            // Listeners are attached once per holder here, not in onBindViewHolder, so rebinding
            // does not create new listener objects.
            recommendedView.setOnCallToActionClickListener(
                CallToActionListener(this@InAppRecommendedAdapter, this@InAppViewHolder)
            )
            recommendedView.setOnClickListener(ItemClickListener(this@InAppRecommendedAdapter, this@InAppViewHolder))
        }
    }
}
