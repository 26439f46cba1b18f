/*
 * RecyclerView adapter that lists option items, each as an icon and a title, and reports taps to
 * an optional listener. Items live in the mutable optionsMenuItems list: addItems appends to it,
 * and getItemCount reads its size. onCreateViewHolder inflates one row layout into an
 * OptionViewHolder. onBindViewHolder fills that row from the item at the holder's adapter position
 * and installs the click handler.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.whatsapp.statussaver.R

class OptionsMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var optionsMenuItems = ArrayList<OptionItem>()
    var clickListener: OnItemClickListener<Int>? = null

    /**
     * Appends in the given order and keeps the earlier items; no notify call is made here.
     */
    fun addItems(arrayList: ArrayList<OptionItem>) {
        arrayList.forEach { obj ->
            optionsMenuItems.add(obj)
        }
    }

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameText = view.findViewById<TextView>(R.id.tv_option_menu_name)
        var iconView = view.findViewById<ImageView>(R.id.iv_option_menu_icon)

        init {
            AppUtils.applyFontRecursively(itemView.context, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionViewHolder = holder as OptionViewHolder
        // Uses absoluteAdapterPosition rather than the position argument. The value captured here
        // is the one a later click reports.
        val adapterPosition = optionViewHolder.absoluteAdapterPosition
        val item = optionsMenuItems[adapterPosition]

        optionViewHolder.nameText?.text = item.title.toString()
        optionViewHolder.nameText?.textSize = 15f

        optionViewHolder.iconView?.let { iconView ->
            iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    optionViewHolder.itemView.context!!,
                    item.iconRes
                )!!
            )
        }

        // The listener is replaced on every bind. A click sends the bound position and the item
        // id.
        optionViewHolder.itemView.setOnClickListener {
            // With no listener set, taps do nothing.
            clickListener?.let {
                it.onItemClick(
                    optionViewHolder.itemView,
                    adapterPosition,
                    item.id
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.options_menu_items,
                parent, false
            )
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int = optionsMenuItems.count()
}
