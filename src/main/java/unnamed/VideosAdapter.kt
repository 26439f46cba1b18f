/*
 * Shows video thumbnails in a RecyclerView and tracks a multi-select mode through each story's
 * viewed flag. Binding loads the caption value with Glide and shows the checkbox only while
 * selectionMode is set. A plain tap reports SINGLE_CLICK with its position. In selection mode a
 * tap on a selectable list instead toggles the flag, moves selectedCount by one and reports
 * SELECTED with the count. A long tap only reports LONG_CLICK, since the adapter never turns
 * selectionMode on itself. clearSelection unsets every flag and resets the counters.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.whatsapp.statussaver.R

@SuppressLint("NotifyDataSetChanged")
class VideosAdapter(var items: ArrayList<Stories>, var isSelectable: Boolean,
                    var listener: ((ClickType, View?, Int) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedCount = 0
    var selectionMode = false
    @JvmField var itemCount = 0
    var allSelected = false

    fun getSelectedItems(): ArrayList<Stories> {
        // The result is built from the item flags, not from selectedCount.
        return items.filter { it.viewed } as ArrayList<Stories>
    }

    fun clearSelection() {
        for (item in items) item.viewed = false
        selectionMode = false
        allSelected = false
        selectedCount = 0
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holderItem = holder as ItemViewHolder
        // Visibility is fixed at bind time, so a change of selectionMode needs a rebind to appear.
        holderItem.selectBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holderItem.selectBox.isChecked = item.viewed
        Glide.with(holder.itemView.context).load(item.caption).into(holderItem.thumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.videos_list_items, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Kept current so that onClick's allSelected check uses the present list size.
        itemCount = items.size
        return itemCount
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
        val thumbnail: ImageView = view.findViewById(R.id.thumb_imageview)
        val selectBox: AppCompatCheckBox = view.findViewById(R.id.cb_select_box)

        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {
            v?.startAnimation(AnimationUtils.loadAnimation(v.context, R.anim.scale_btn))
            val position = absoluteAdapterPosition

            if (selectionMode) {
                if (isSelectable) {
                    val item = items[position]
                    item.viewed = !item.viewed
                    // With 2 items, selecting both gives a count of 2, which equals itemCount, so
                    // allSelected turns true; deselecting one sets it back to false.
                    if (item.viewed) selectedCount++ else selectedCount--

                    allSelected = selectedCount == itemCount
                    listener?.invoke(ClickType.SELECTED, v, selectedCount)
                    notifyDataSetChanged()
                }
            } else {
                listener?.invoke(ClickType.SINGLE_CLICK, v, position)
            }
        }

        override fun onLongClick(v: View?): Boolean {
            val position = absoluteAdapterPosition
            if (isSelectable) {
                listener?.invoke(ClickType.LONG_CLICK, v, position)
            }
            // Returning true consumes the press, so onClick is not called as well.
            return true
        }
    }
}
