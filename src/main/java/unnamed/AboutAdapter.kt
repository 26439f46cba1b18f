/*
 * Shows an about screen as a RecyclerView list: one header row at position 0, then one row per
 * entry in items, so adapter position p shows items[p - 1]. Rows whose type is 0 have no icon, and
 * the click-here label in their description becomes a span that opens the store page.
 * showOptionsSheet builds a bottom sheet in code with a title and a two-entry ListView. Picking an
 * entry dismisses the sheet before the caller's listener is told.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevan.statussaver.view.CustomTypefaceSpan
import com.garlevan.whatsapp.statussaver.R

import java.util.regex.Pattern

class AboutAdapter : RecyclerView.Adapter<ViewHolder>() {
    var listener: OnItemClickListener<Int>? = null
    /**
     * Rows after the header, in display order; the row at adapter position p binds items[p - 1].
     */
    val items: MutableList<HelpItem> =
        ArrayList()

    /**
     * Builds the whole sheet from views made in code: a rounded root, a rounded title bar, a
     * divider, then the option list. The caller's listener is wrapped so that any selection first
     * closes the sheet.
     */
    fun showOptionsSheet(
        context: Context,
        optionListener: OnItemClickListener<Int?>?
    ) {
        val title: String = context.getStringResource(R.string.options_label)
        val styledTitle: SpannableStringBuilder = SpannableStringBuilder(title)
        // The typeface span covers the full title, from 0 to title.length.
        styledTitle.setSpan(
            CustomTypefaceSpan(
                context.getRobotoSlabFont()
            ), 0, title.length, 33
        )
        val sheet: BottomSheetDialog = BottomSheetDialog(context)
        sheet.setTitle(styledTitle)
        val root: LinearLayout = LinearLayout(context)
        root.setOrientation(LinearLayout.VERTICAL)
        // The width fills the sheet and the height follows the content.
        root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootBackground: RoundedBackgroundBuilder =
            RoundedBackgroundBuilder(context)
        // Root and title bar use the same corner dimension, so the title bar's rounded top lines
        // up with the sheet's corners.
        rootBackground.backgroundColor = ContextCompat.getColor(context, R.color.inapp_dialog_background_color)
        rootBackground.cornerRadius = root.getResources().getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
        root.setBackground(rootBackground.build())
        val titleContainer: LinearLayout = LinearLayout(context)
        titleContainer.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        titleContainer.setGravity(Gravity.CENTER)
        val titleBackground: RoundedBackgroundBuilder =
            RoundedBackgroundBuilder(context)
        titleBackground.backgroundColor = ContextCompat.getColor(context, R.color.inapp_dialog_title_bg_color)
        titleBackground.cornerRadius = titleContainer.getResources().getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
        titleContainer.setBackground(titleBackground.build())
        val titleView: TextView = TextView(context)
        val titleParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Margins are in pixels: 25 px above and below the title text.
        titleParams.topMargin = 25
        titleParams.bottomMargin = 25
        titleView.setLayoutParams(titleParams)
        titleView.setGravity(Gravity.CENTER)
        titleView.setText(context.getStringResource(R.string.options_label))
        // getDimension returns pixels but setTextSize expects sp, so the pixels are divided by the
        // scaled density.
        titleView.setTextSize(context.getResources().getDimension(R.dimen._12sdp) / context.getResources().getDisplayMetrics().scaledDensity)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.textTintColor))
        titleView.setTypeface(null, Typeface.NORMAL)
        titleContainer.addView(titleView)
        root.addView(titleContainer)
        val divider: LinearLayout = LinearLayout(context)
        // A full-width strip 1 px tall that separates the title bar from the list.
        divider.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        root.addView(divider)
        val optionsList: ListView = ListView(context)
        optionsList.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Two choices, each pairing an id (about_open_url_internal or about_open_url_external)
        // with a label and an icon.
        val options: MutableList<OptionItem> = ArrayList<OptionItem>()
        options.add(
            OptionItem(
                R.id.about_open_url_internal,
                context.getStringResource(R.string.open_in_internal_label),
                R.drawable.ic_chrome_reader_mode_black_24dp
            )
        )
        options.add(
            OptionItem(
                R.id.about_open_url_external,
                context.getStringResource(R.string.open_in_external_label),
                R.drawable.ic_open_in_new_black_24dp
            )
        )
        val optionsAdapter: OptionsAdapter = OptionsAdapter(context, options)
        // The sheet is handed to the wrapper so a selection can dismiss it.
        optionsAdapter.selection = OptionSelectListener(sheet, optionListener)
        optionsList.setAdapter(optionsAdapter)
        root.addView(optionsList)
        // Runs once the whole tree under root is built, so it is given the finished hierarchy.
        AppUtils.applyFontRecursively(context, root as View)
        sheet.setContentView(root as View)
        sheet.show()
    }

    override fun getItemCount(): Int {
        // One extra slot for the header: an empty items list still yields 1, the header alone.
        return this.items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; TYPE_HEADER (2) and TYPE_ITEM (1) only need to differ.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Both layouts inflate with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == TYPE_HEADER) {
            val listItem =
                LayoutInflater.from(parent.context).inflate(R.layout.about_header_items, parent, false)
            return HeaderHolder(listItem)
        }
        val listItem =
            LayoutInflater.from(parent.context).inflate(R.layout.about_items, parent, false)
        return AboutItemHolder(listItem)
    }

    /**
     * Header rows are not bound here; their clicks are wired once, when the HeaderHolder is
     * created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // position 0 is the header
            val index = holder.absoluteAdapterPosition - 1
            val about = holder as AboutItemHolder
            val item = items[index]
            // Set on every bind because a recycled holder may have shown a different item before.
            about.container.setOnClickListener(AboutItemClickListener(item, this, index))
            val url =
                if (Pattern.compile("^(http|https|ftp)://.*$")
                    .matcher(item.description.toString())
                    .matches()
                ) {
                    StringUtils.replaceAll(
                        StringUtils.replaceAll(
                            item.description.toString(),
                            "https://"
                        ), "http://"
                    )
                } else {
                    item.description.toString()
                }
            about.titleView.text = item.title
            about.descriptionView.text = url
            // item.type is used directly as the drawable resource id; 0 marks a row with no icon.
            about.iconView.setImageResource(item.type)
            // Visibility and title size are reset on every bind, because a recycled holder may
            // still have views set GONE or the 20 sp title from an earlier item.
            about.iconView.setVisibility(View.VISIBLE)
            about.separatorView.setVisibility(View.VISIBLE)
            about.descriptionView.setVisibility(View.VISIBLE)
            // titleTextSize holds the inflated size in pixels, so COMPLEX_UNIT_PX restores it
            // exactly.
            about.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, about.titleTextSize)
            // Type 0 rows hide the icon and separator, and make the click-here label inside the
            // description tappable.
            if (item.type == 0) {
                about.iconView.setVisibility(View.GONE)
                about.separatorView.setVisibility(View.GONE)
                val context = about.itemView.context
                val clickHereLabel =
                    context.getResources().getString(R.string.click_here_label)
                about.descriptionView.setLinkTextColor(Color.BLUE)
                val clickSpan: ClickableSpan = LinkClickSpan(about, clickHereLabel, holder)
                val textView = about.descriptionView
                val links = arrayOf(clickHereLabel)
                val spans = arrayOf(clickSpan)
                // turn each label found in the text into its clickable span
                val spannable = SpannableString(textView.text)
                // links[i] pairs with spans[i]; here there is one pair. indexOf finds only the
                // first occurrence. The description must contain the label: a missing label gives
                // start -1, and setSpan throws on a negative start.
                for (i in links.indices) {
                    val span = spans[i]
                    val link = links[i]
                    val start = textView.text.toString().indexOf(link)
                    spannable.setSpan(span, start, start + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod is what passes taps to the ClickableSpan. The transparent
                // highlight stops a tap from painting a selection background over the label.
                textView.setHighlightColor(Color.TRANSPARENT)
                textView.setMovementMethod(LinkMovementMethod.getInstance())
                // SPANNABLE keeps the text's spans, so the click span stays active.
                textView.setText(spannable, TextView.BufferType.SPANNABLE)
            }
            // A row with an icon but an empty description hides the description and shows only a
            // larger title, set to 20 sp through the single-argument setTextSize.
            if (item.type != 0 && about.descriptionView.text == "") {
                about.descriptionView.setVisibility(View.GONE)
                about.titleView.setTextSize(20f)
            }
        }
    }

    /**
     * Looks up its views once, when the holder is created, and applies the app font to the
     * inflated row.
     */
    internal class AboutItemHolder(view: View) : ViewHolder(view) {
        val container: CardView
        val titleView: TextView
        val descriptionView: TextView
        val iconView: ImageView
        val separatorView: View

        init {
            container = itemView.findViewById<View>(R.id.cv_container) as CardView
            titleView = itemView.findViewById<View>(R.id.about_txt_name) as TextView
            descriptionView =
                itemView.findViewById<View>(R.id.about_txt_description) as TextView
            iconView = itemView.findViewById<View>(com.garlevan.whatsapp.statussaver.R.id.imageView) as ImageView
            separatorView = itemView.findViewById(R.id.about_separator)
            val context = view.context
            AppUtils.applyFontRecursively(context, view as ViewGroup)
        }

        /**
         * Kotlin runs initializers in declaration order, so the init block has already assigned
         * titleView when this reads it. Moving this line above init would read an unassigned view.
         * The value is the size in pixels, captured before any bind changes it.
         */
        val titleTextSize: Float = titleView.textSize
    }

    /**
     * Span for the click-here label. A tap opens the store page; the drawing state underlines the
     * label and colors it by press state.
     */
    private class LinkClickSpan constructor(
        private val itemHolder: AboutItemHolder,
        private val label: String,
        private val holder: ViewHolder
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // Redraws the text view so updateDrawState runs again with the new press state.
            widget.invalidate()
            IntentUtils.openPlayStore(itemHolder.itemView.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setUnderlineText(true)
            // 17 dp is turned into pixels with the app context's display metrics. The size is then
            // the same whatever the row's own text size.
            val textSizeDp = 17f
            // Throws a NullPointerException with setup instructions when
            // AppContextHolder.appContext has not been set yet.
            val appContext: Context = synchronized(AppContextHolder::class.java) {
                AppContextHolder.appContext
                    ?: throw NullPointerException("Call BaseApp.initialize(context) within your Application onCreate() method.")
            }
            ds.setTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    textSizeDp,
                    appContext.resources.displayMetrics
                )
            )
            // While the label is being touched, LinkMovementMethod selects the span's range, so
            // the selected text equals the label. A selectionStart of -1 means there is no
            // selection.
            if (itemHolder.descriptionView.isPressed && itemHolder.descriptionView.selectionStart != -1) {
                val selectionText = itemHolder.descriptionView.text.toString()
                    .substring(
                        itemHolder.descriptionView.selectionStart,
                        itemHolder.descriptionView.selectionEnd
                    )
                if (selectionText == label) {
                    ds.setColor(Color.DKGRAY)
                    return
                }
            }
            // Color used when the label is not being pressed.
            ds.setColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    com.garlevan.whatsapp.statussaver.R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Dismisses the sheet first, then forwards the click unchanged. With a null listener a
     * selection only closes the sheet.
     */
    private class OptionSelectListener(
        private val sheet: BottomSheetDialog,
        private val listener: OnItemClickListener<Int?>?
    ) :
        OnItemClickListener<Int?> {
        override fun onItemClick(view: View, position: Int, value: Int?) {
            sheet.dismiss()
            if (listener != null) {
                listener.onItemClick(view, position, value)
            }
        }

    }

    /**
     * Click targets are wired once, when the holder is created, not on each bind. Each of the five
     * header areas gets its own fixed listener object.
     */
    private class HeaderHolder(view: View) : ViewHolder(view) {
        init {
            val layoutProfile = itemView.findViewById<LinearLayout>(R.id.layout_profile)
            val containerWebsite = itemView.findViewById<LinearLayout>(R.id.container_website)
            val containerFacebook = itemView.findViewById<LinearLayout>(R.id.container_facebook)
            val containerInstagram = itemView.findViewById<LinearLayout>(R.id.container_instagram)
            val containerTwitter = itemView.findViewById<LinearLayout>(R.id.container_twitter)
            AppUtils.applyFontRecursively(view.context, view as ViewGroup)
            layoutProfile.setOnClickListener(ProfileClickListener)
            containerWebsite.setOnClickListener(WebsiteClickListener)
            containerFacebook.setOnClickListener(FacebookClickListener)
            containerInstagram.setOnClickListener(InstagramClickListener)
            containerTwitter.setOnClickListener(TwitterClickListener)
        }

        companion object {
            private const val VIEW_TYPE_HEADER = 0
        }
    }

    companion object {
        private const val TYPE_HEADER = 2
        private const val TYPE_ITEM = 1
    }
}
