/*
 * Fills a RecyclerView with the rows that setItems hands over. Each row inflates
 * inapp_horizontal_items, shows the app's title and type, and loads its icon URL with Glide. The
 * list is only replaced as a whole, never edited row by row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlevan.whatsapp.statussaver.R
import xyz.schwaab.avvylib.AvatarView

/** The store's apps in a row: each app's icon, name and kind. */
open class AppsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setItems keeps the caller's list itself, not a copy, so later changes the caller makes
     * appear only after another notify.
     */
    private var items = ArrayList<AppInfo>()

    fun setItems(items: ArrayList<AppInfo>) {
        this.items = items
        // Every row is rebound, because the adapter has no record of which entries changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AppViewHolder(LayoutInflater.from(context).inflate(R.layout.inapp_horizontal_items, parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AppViewHolder instances.
        val holder = viewHolder as AppViewHolder
        val app = items[position]
        holder.titleView.text = app.title
        holder.subtitleView.text = app.type
        // The load runs asynchronously and is tied to the adapter's context. A row that is
        // recycled before the load finishes gets the image of its new binding.
        Glide.with(context).load(app.icon).into(holder.avatar)
    }

    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: AvatarView = itemView.findViewById(R.id.inapp_icon_avatarview)
        val titleView: TextView = itemView.findViewById(R.id.inapp_name_textview)
        val subtitleView: TextView = itemView.findViewById(R.id.inapp_civ_badge_textview)
    }
}
