/*
 * Shows a list of ad providers, one row each, with the provider's name and a "View" link that
 * opens its URL in the browser. Every row's name, link and rounded border are drawn in the single
 * color passed to the constructor. A newly inflated row stores a MyHolder in its tag, and a reused
 * convertView gets that holder back from its tag. getView fills the holder's views again on every
 * call, even for a reused row.
 */
package com.google.android.ads.consent.adapters

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.garlevan.whatsapp.statussaver.R
import com.google.android.ads.consent.models.AdProviders
import com.google.android.ads.consent.util.SpannableText
import com.google.android.ads.consent.widget.VectorDrawableShape
import java.util.ArrayList

/**
 * providers is read each time a count, item or row is asked for.
 */
class AdProviderAdapter(var providers: ArrayList<AdProviders>, val color: Int) : BaseAdapter() {

    override fun getCount(): Int {
        return providers.size
    }

    override fun getItem(position: Int): Any {
        return providers[position]
    }

    /**
     * The id is just the position, so an id stays with the slot and not with the provider when the
     * list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View

        val holder: MyHolder
        // The else branch casts the tag to MyHolder, so every convertView passed in must be a row
        // inflated by this method.
        if (convertView == null) {
            view = LayoutInflater.from(parent!!.context).inflate(R.layout.provider_items, null)
            holder = MyHolder()

            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as MyHolder

        }

        // The views are looked up again even for reused rows, so the holder carries them only
        // through this call.
        holder.providerBorderLayout = view.findViewById<LinearLayout>(R.id.provider_border_layout)
        holder.providerName = view.findViewById<TextView>(R.id.provider_name)
        holder.providerLink = view.findViewById<TextView>(R.id.provider_link)

        val model = providers[position]

        val provider_name = model.name

        holder.providerName?.text = provider_name
        holder.providerName?.setTextColor(color)

        val provider_link = model.link

        // For a link value L the markup is <a href=L>View</a>, with the href unquoted, so the
        // visible text is always "View".
        val link = "<a href=$provider_link" + ">" + "View" + "</a>"
        // Clicks are handled by the link's movement method
        holder.providerLink?.setOnClickListener { }
        holder.providerLink?.text = Html.fromHtml(link)
        holder.providerLink?.setLinkTextColor(color)
        // This runs after the text is set, and the !! throws if the inflated layout has no
        // provider_link view.
        SpannableText.stripUnderlines(holder.providerLink!!)
        holder.providerLink?.movementMethod = LinkMovementMethod.getInstance()



        // Each call builds a fresh border with a corner radius of 5 and a stroke width of 1 in the
        // row color.
        holder.providerBorderLayout?.setBackgroundDrawable(VectorDrawableShape.setupBorderDrawable()
                .setCornerRadius(5f)
                .setStroke(1, color)
                .apply())

        return view
    }

    class MyHolder {
        var providerBorderLayout: LinearLayout? = null
        var providerName: TextView? = null
        var providerLink: TextView? = null
    }
}
