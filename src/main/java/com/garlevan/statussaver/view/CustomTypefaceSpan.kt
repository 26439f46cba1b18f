/*
 * A span that draws and measures text with a given typeface at a fixed size of 15dp. Both draw and
 * measure go through applyToPaint, so measured and drawn text match. Style bits that the paint's
 * current typeface has but the new typeface lacks are faked with bold or skew, and the size needs
 * the application context held by AppContextHolder.
 */
package com.garlevan.statussaver.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.TypedValue

import unnamed.AppContextHolder

class CustomTypefaceSpan(private val typeface: Typeface?) : TypefaceSpan("") {
    private val textColor = 0
    private val textSizeDp = 15.0f


    override fun updateDrawState(ds: TextPaint) {
        applyToPaint(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyToPaint(paint, typeface)
    }

    private fun applyToPaint(paint: Paint, tf: Typeface?) {
        // Get current style
        val old: Int = if (paint.typeface != null) paint.typeface!!.style else 0

        // Apply style
        val styleToApply = old and tf!!.style.inv()
        // Example: old style BOLD (1) with a NORMAL (0) typeface gives 1 and not 0 = 1, so bold is
        // faked.
        if (styleToApply and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (styleToApply and Typeface.ITALIC != 0) paint.textSkewX = -0.25f

        // Apply size
        val sizeDp = textSizeDp.toInt()
        // The context is read under a lock on the holder class and throws if no application
        // context was stored.
        val appContext: Context = synchronized(AppContextHolder::class.java) {
            AppContextHolder.appContext
                ?: throw NullPointerException("Call BaseApp.initialize(context) within your Application onCreate() method.")
        }
        // 15dp becomes pixels by screen density: at density 2.0 the text size is 30px.
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), appContext.resources.displayMetrics)

        // Apply color
        if (textColor > 0) paint.color = textColor

        // Apply font
        paint.setTypeface(tf)
    }
}
