/*
 * Supplies list rows for OptionItem entries, each showing the item's title and icon in an inflated
 * options layout. Rows are recycled through a ViewHolder kept in the view's tag, so view lookups,
 * text sizing and font setup run only when a new row is inflated. Every getView call binds the
 * current item and attaches a click listener that runs a PendingCallback with the adapter, row,
 * position and item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garlevan.whatsapp.statussaver.R

class OptionsAdapter(context: Context, optionsList: MutableList<OptionItem>) :
        ArrayAdapter<OptionItem>(context, 0, optionsList) {

    var selection: OnItemClickListener<Int>? = null

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val v: View
        val holder: ViewHolder

        if (view == null) {
            v = LayoutInflater.from(context).inflate(R.layout.options_menu_items, viewGroup, false)
            holder = ViewHolder()
            holder.name = v.findViewById<TextView>(R.id.tv_option_menu_name)
            holder.icon = v.findViewById<ImageView>(R.id.iv_option_menu_icon)
            holder.name?.textSize = 14f
            val context = viewGroup.context
            FontUtils.applyFont(context, holder.name!!)
            v.tag = holder
        } else {
            v = view
            // A recycled row always carries a ViewHolder, because only the inflate branch creates
            // rows and it sets the tag.
            holder = view.tag as ViewHolder
        }
        val item = getItem(i)

        if (item != null) {
            holder.name?.text = item.title
            holder.icon?.setImageResource(item.iconRes)
        }
        // Set again on every bind, because a recycled row would otherwise keep the listener for
        // its old position.
        v.setOnClickListener {
            PendingCallback(this, v, i, item).invoke()
        }
        return v
    }

    class ViewHolder {
        var name: TextView? = null
        var icon: ImageView? = null
    }

}
