/*
 * A Toolbar that shows its title in its own TextView, centred across the full toolbar width. The
 * constructor styles that TextView from the titleTextAppearance attribute and adds it as a child;
 * setTitle writes into it, and onLayout recentres it after each normal layout pass.
 */
package com.garlevan.statussaver.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.garlevan.whatsapp.statussaver.R

class CenteredToolbar : Toolbar {
    private val titleView = TextView(getContext())

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.toolbarStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val textAppearanceId: Int
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, intArrayOf(R.attr.titleTextAppearance), defStyleAttr, 0)
        try {
            // A result of 0 means the theme gave no appearance, and the check below then skips
            // styling.
            textAppearanceId = styledAttrs.getResourceId(0, 0)
        } finally {
            styledAttrs.recycle()
        }
        if (textAppearanceId > 0) {
            titleView.setTextAppearance(context, textAppearanceId)
        }

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(titleView, params)
    }

    override fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Example: a 1080px toolbar and a 300px title give x = (1080 - 300) / 2 = 390.
        titleView.x = ((width - titleView.width) / 2).toFloat()
    }
}
