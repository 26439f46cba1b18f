/*
 * Holds standalone helpers for the consent screens: status bar styling, drawable tinting, fixed
 * color palettes, hex alpha strings, applying a font through a view tree, gradient text, a date
 * stamp, opening links and filtering digits. The members keep no shared state, and none needs to
 * be called before another.
 */
package com.google.android.ads.consent.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.AppUtils

@Suppress("MemberVisibilityCanPrivate")
object Utils {

    /**
     * On API 21 and above this makes the status bar transparent and asks for dark icons; below
     * that it does nothing. Setting systemUiVisibility replaces any flags already set on the decor
     * view.
     */
    fun changeStatusBarColor(context: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = context.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }
    }

    /**
     * A null drawable is ignored; SRC_ATOP paints the color only where the drawable already has
     * pixels, so its shape stays.
     */
    fun applyThemeToDrawable(drawable: Drawable?, color: Int) {
        drawable ?: return
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun colors(): IntArray = intArrayOf(
            Color.parseColor("#FF5500"),
            Color.parseColor("#FF2525"),
            Color.parseColor("#F5182A"),
            Color.parseColor("#BB5A2C"),
            Color.parseColor("#DC4E41")
    )

    fun defaultColors(): IntArray = intArrayOf(
            Color.parseColor("#F97C3C"),
            Color.parseColor("#FDB54E"),
            Color.parseColor("#64B678"),
            Color.parseColor("#478AEA"),
            Color.parseColor("#8446CC")
    )

    /**
     * The given array comes back for every index, so the index never selects a palette.
     */
    fun colors(index: Int, colors: IntArray): IntArray {
        return when (index) {
            else -> colors
        }
    }

    // Inserts the two-digit hex alpha right after the '#'
    fun addAlpha(originalColor: String, opacity: Double): String {
        // Example: opacity 0.5 gives round(127.5) = 128, hex "80", so "#FF5500" becomes
        // "#80FF5500". An opacity above 1 gives three hex digits, and every '#' in the string is
        // replaced.
        val alphaFixed = Math.round(opacity * 255)
        val alphaHex = java.lang.Long.toHexString(alphaFixed)
        return originalColor.replace("#", "#" + if (alphaHex.length == 1) "0$alphaHex" else alphaHex)
    }


    /**
     * alpha is a percentage: 50 gives 127.5, truncated to 127, which is "7f", so "FF5500" becomes
     * "#7fFF5500". 0 gives "#00". Every '#' is removed from colorCode first.
     */
    fun setColorAlpha(colorCode: String, alpha: Int): String {

        val color = colorCode.replace("#", "")

        val tBase = alpha.toDouble() / 100.0 * 255.0

        val stringBuilder: StringBuilder
        stringBuilder = if (Integer.toHexString(tBase.toInt()).length == 1) {
            StringBuilder("#0")
        } else {
            StringBuilder("#")
        }
        stringBuilder.append(Integer.toHexString(tBase.toInt()))

        val sb = StringBuilder(color)

        sb.insert(0, stringBuilder.toString())

        return sb.toString()

    }

    /**
     * Despite its name this sets the font, not the color, on every TextView in the tree and
     * recurses into nested groups. Buttons extend TextView, so the first branch catches them. A
     * null context falls back to each view's own context.
     */
    fun deepChangeTextColor(context: Context?, parentLayout: ViewGroup, font: String) {

        val count = parentLayout.childCount
        for (i in 0 until count) {
            val v = parentLayout.getChildAt(i)

            when (v) {
                is TextView -> {
                    AppUtils.setViewFont(context ?: v.context, v, font)
                }
                is Button -> {
                    AppUtils.setViewFont(context ?: v.context, v, font)
                }
                is ViewGroup -> {
                    deepChangeTextColor(context, v, font)
                }
            }

        }
    }

    fun setImageColorFilters(context: Context?, view: ImageView?, colors: IntArray) {

        val drawable = (view as ImageView).drawable

        (drawable as BitmapDrawable).bitmap

    }

    /**
     * The gradient runs from the origin toward (measured width of text, textSize), with the colors
     * spaced evenly and the end colors held past the ends. text is only measured and never set on
     * the view.
     */
    fun setTextColorFilters(textView: TextView, text: String, colors: IntArray) {

        val paint = textView.paint

        val width = paint.measureText(text)
        val textShader = LinearGradient(0f, 0f, width, textView.textSize, colors, null, Shader.TileMode.CLAMP)
        textView.paint.shader = textShader


    }

    private fun addGradient(originalBitmap: Bitmap, colors: IntArray): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height

        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(updatedBitmap)

        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        val paint = Paint()
        val shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return updatedBitmap
    }

    /**
     * The pattern gives a two-digit day and month, a four-digit year and 24-hour time, in the
     * default time zone and locale.
     */
    fun getCurrentDate(): String {
        val cal = Calendar.getInstance()
        val locale = cal.time

        val curFormater = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        return curFormater.format(locale)
    }

    /**
     * A null context throws at the !!. Only ActivityNotFoundException is caught; it is printed and
     * not rethrown.
     */
    fun openBrowser(context: Context?, link: String?) {
        try {
            context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun checkLinkExt(url: String) = url.startsWith("http://") || url.startsWith("https://")

    /**
     * Only ASCII 0–9 are kept, so "+1 (555)" gives "1555", and digits from other scripts are
     * dropped.
     */
    fun stripNonDigits(input: CharSequence): String {
        val sb = StringBuilder(input.length)

        for (element in input) {
            if ('0' <= element && element <= '9') {
                sb.append(element)
            }
        }
        return sb.toString()
    }


}
