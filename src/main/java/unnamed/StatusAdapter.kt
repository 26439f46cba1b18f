/*
 * Shows a list of StatusSection as one flat sequence of rows. Each section's title is a plain
 * TextView, followed by one Glide-loaded thumbnail row per file. Positions and view types are
 * recomputed from items on every call.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlevan.whatsapp.statussaver.R
import java.io.File

/** The old status screen's list: each section's title, then each of its files' thumbnail. */
class StatusAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<StatusSection>? = ArrayList()

    /**
     * Rebuilt on every access; null items give no rows. Two sections with 2 and 3 files give 7
     * rows, with the titles at 0 and 3.
     */
    private val rows get() = items.orEmpty().flatMap { listOf<Any>(it) + it.files }

    override fun getItemCount() = rows.size

    /**
     * Type 0 is a title and 1 is a file; onCreateViewHolder picks its view by the same numbers.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is StatusSection) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A title row is a bare TextView with no layout file.
        val view = if (viewType == 0) TextView(activity)
        else LayoutInflater.from(activity).inflate(R.layout.photos_list_items, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is StatusSection -> (holder.itemView as TextView).text = row.title
            is StatusFile -> Glide.with(activity).load(File(row.path))
                .into(holder.itemView.findViewById<ImageView>(R.id.thumb_imageview))
        }
    }
}
