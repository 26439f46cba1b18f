/*
 * Shows story thumbnails in a RecyclerView and keeps a multi-select mode in each story's viewed
 * flag. Binding loads the caption value as the image with Glide and shows the checkbox only in
 * selection mode. Outside selection mode a tap reports SINGLE_CLICK with the position. Inside it,
 * and only when isSelectable, a tap flips the flag, adjusts selectedCount and reports SELECTED
 * with the new count. A long tap only reports LONG_CLICK, and nothing here sets selectionMode to
 * true, so the listener's owner must do that. clearSelection resets every flag and counter.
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
class PhotosAdapter(var items: ArrayList<Stories>,
                    var isSelectable: Boolean,
                    var listener: ((ClickType, View?, Int) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedCount = 0
    var selectionMode = false
    @JvmField var itemCount = 0
    var allSelected = false

    fun getSelectedItems(): ArrayList<Stories> {
        // Selection is read from each item's flag, so the result does not depend on selectedCount.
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
        // The checkbox follows selectionMode at bind time, so a mode change shows only after a
        // rebind.
        holderItem.selectBox.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holderItem.selectBox.isChecked = item.viewed
        Glide.with(holder.itemView.context).load(item.caption).into(holderItem.thumbnail)
    }

    override fun getItemCount(): Int {
        // Refreshed here so that onClick's all-selected check compares against the current list
        // size.
        itemCount = items.size
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.photos_list_items, parent, false)
        return ItemViewHolder(view)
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
                    // Toggle selection
                    val item = items[position]
                    item.viewed = !item.viewed
                    // With 3 items, selecting each one in turn raises the count to 3, which equals
                    // itemCount and sets allSelected.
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
            // Returning true consumes the long press, so no ordinary click follows it.
            return true
        }
    }
}
