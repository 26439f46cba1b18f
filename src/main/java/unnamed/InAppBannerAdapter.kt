/*
 * Adapter that shows InApp items as rows holding a name and an icon drawn in an animated
 * AvatarView. The init block sets up the shared ImageDisplayer and one set of image options that
 * every bind reuses. onBindViewHolder fills the name, loads the icon and attaches a
 * HolderClickListener holding the holder, this adapter and the item. Each holder styles its views
 * once when it is created: fonts, a two-layer oval badge and the avatar's arch animation. Each
 * holder also sets itself as the displayer's listener, so its avatar stops animating when the
 * displayer reports a pause or a stop.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.whatsapp.statussaver.R
import com.garlevan.statussaver.server.retrofit.model.InApp
import xyz.schwaab.avvylib.AvatarView

class InAppBannerAdapter(var context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: InAppItemListener? = null
    var layoutResId = R.layout.inapp_horizontal_items
    var itemList = ArrayList<InApp>()
    /**
     * Taken from getInstance, so this adapter and any other users share the same displayer.
     */
    var adsManager: ImageDisplayer? = ImageDisplayer.getInstance()
    var imageOptions: ImageOptions? = null

    init {
        adsManager?.setConfig(ImageDisplayerConfig.create(context))
        val builder = ImageOptions.Builder()
        builder.cacheInMemory = true
        builder.cacheOnDisk = true
        builder.considerExifParams = true
        // RGB_565 stores 2 bytes per pixel and no alpha, so a 100×100 icon decodes to about 20,000
        // bytes, compared with 40,000 bytes under ARGB_8888.
        val config: Bitmap.Config? = Bitmap.Config.RGB_565
        if (config == null) {
            throw IllegalArgumentException("bitmapConfig can't be null")
        }
        builder.decodingOptions.inPreferredConfig = config
        imageOptions = builder.build()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return InAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // position must lie within itemList, or get throws.
        val item = itemList[position]
        val inappHolder = holder as InAppViewHolder

        inappHolder.nameView.text = item.name
        // Selection is what lets a marquee-ellipsized TextView scroll.
        inappHolder.nameView.isSelected = true


        // Reuses the options built in init, with caching in memory and on disk and EXIF
        // orientation applied.
        adsManager?.loadImage(item.icon, inappHolder.engAvatarView, imageOptions)

        inappHolder.itemView.setOnClickListener(HolderClickListener(inappHolder, this, item))
    }

    override fun getItemCount(): Int = itemList.size

    inner class InAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        Finished {

        var engAvatarView: AvatarView = itemView.findViewById(R.id.inapp_icon_avatarview)
        var nameView: TextView = itemView.findViewById(R.id.inapp_name_textview)
        @JvmField var pendingCount: TextView = itemView.findViewById(R.id.inapp_civ_badge_textview)

        /**
         * Only direct children get fonts here, while nested ViewGroups are handed to CommonUtils
         * to walk recursively.
         */
        init {
            val ctx = itemView.context
            val group = itemView as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val childAt = group.getChildAt(i)
                if (childAt is TextView) {
                    FontUtils.applyFont(ctx, childAt)
                } else if (childAt is Button) {
                    FontUtils.applyFont(ctx, childAt)
                } else if (childAt is ViewGroup) {
                    CommonUtils.applyTypefaceRecursive(ctx, childAt)
                }
            }

            // The badge colors come from resources, and the stroke uses a start and an end color
            // for a gradient ring.
            val badgeStyle: BadgeStyle = BadgeStyle(group.context)
            badgeStyle.backgroundColor = ContextCompat.getColor(group.context, R.color.inapp_civ_badge_bg_color)
            badgeStyle.strokeWidth = 2.0f
            badgeStyle.strokeColors = intArrayOf(
                ContextCompat.getColor(group.context, R.color.inapp_civ_badge_stroke_color_start),
                ContextCompat.getColor(group.context, R.color.inapp_civ_badge_stroke_color_end)
            )

            val borderDrawable: GradientDrawable = GradientDrawable()
            borderDrawable.colors = badgeStyle.strokeColors
            borderDrawable.shape = GradientDrawable.OVAL
            borderDrawable.gradientRadius = 12f
            borderDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            val bgDrawable = GradientDrawable()
            bgDrawable.setColor(badgeStyle.backgroundColor)
            bgDrawable.shape = GradientDrawable.OVAL
            bgDrawable.gradientRadius = 12f
            borderDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            var layerDrawable: LayerDrawable =
                LayerDrawable(arrayOf<Drawable>(borderDrawable, bgDrawable))
            // Layer 0 fills the whole bounds and layer 1 is inset by strokeInset on every side, so
            // the gradient oval shows as a ring around the solid background.
            layerDrawable.setLayerInset(0, 0, 0, 0, 0)
            layerDrawable.setLayerInset(
                1, badgeStyle.strokeInset(), badgeStyle.strokeInset(),
                badgeStyle.strokeInset(), badgeStyle.strokeInset()
            )
            pendingCount.background = layerDrawable

            // Each holder assigns itself as the displayer's listener when it is created.
            adsManager?.listener = this@InAppViewHolder

            // Starts the avatar animating with 5 arches spread over 90 degrees, drawn 6 units
            // inside the border.
            engAvatarView.setAnimating(true)
            engAvatarView.setBorderThickness(5)
            engAvatarView.setBorderColor(
                ContextCompat.getColor(group.context, R.color.inapp_civ_border_color)
            )
            engAvatarView.setHighlightBorderColor(
                ContextCompat.getColor(group.context, R.color.inapp_highlight_border_color)
            )
            engAvatarView.setHighlightBorderColorEnd(
                ContextCompat.getColor(
                    group.context,
                    R.color.inapp_civ_highlight_border_color_end
                )
            )
            engAvatarView.setDistanceToBorder(6)
            engAvatarView.setNumberOfArches(5)
            engAvatarView.setTotalArchesDegreeArea(90f)
        }


        /**
         * A pause or a stop from the displayer turns off the avatar animation, while a resume or a
         * cancel leaves it as it is.
         */
        override fun onAnimationPaused() {
            engAvatarView.setAnimating(false)
        }

        override fun onAnimationResumed() {
        }

        override fun onAnimationCancelled() {
        }

        override fun onAnimationStopped() {
            engAvatarView.setAnimating(false)
        }
    }

}
