/*
 * Static helpers for screens: tinting bitmaps with a gradient, styling text with spans and fonts,
 * building content URIs for sharing files, media scanning, choosing a cache directory, a star
 * animation, and reading bounded values from JVM system properties. Each helper sits in the
 * companion object with @JvmStatic, so Java callers reach it as a static method, and the helpers
 * keep no state between calls. The property readers form a chain: the Int reader and the
 * two-argument Long reader call the four-argument Long reader, which reads through
 * getSystemProperty.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.garlevan.statussaver.view.CustomTypefaceSpan
import com.garlevan.whatsapp.statussaver.R
import java.io.File
import java.io.IOException
import kotlin.math.ceil

/**
 * The app's helpers. (R8 had merged Play Core's update-service binder converter and patch reader,
 * and kotlin's Result helpers, into this class; those are the served libraries' own code and stay
 * with them.)
 */
class AppUtils {

    companion object {
        /**
         * Returns a new ARGB_8888 copy of the bitmap, recoloured by a top-to-bottom gradient of
         * colors. The original is left as it is. SRC_IN paints the gradient only where the drawn
         * copy has alpha, so the bitmap's shape is kept and transparent areas stay transparent.
         */
        @JvmStatic
        fun applyGradientMask(originalBitmap: Bitmap, colors: IntArray): Bitmap {
            val width = originalBitmap.width
            val height = originalBitmap.height
            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(originalBitmap, 0f, 0f, null)
            val paint = Paint().apply {
                // Null positions spread the colors evenly from y=0 to y=height, and CLAMP repeats
                // the end colors beyond that range. LinearGradient needs at least two colors.
                val gradient = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                shader = gradient
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            return resultBitmap
        }

        /**
         * Sets spanObject over start..end as exclusive-exclusive. It first removes any span of the
         * same class that covers exactly that range with that same flag, so repeated calls don't
         * stack duplicates. Spans of that class with other bounds or flags are kept.
         */
        @JvmStatic
        fun setUniqueSpan(spannable: Spannable, spanObject: Any, start: Int, end: Int) {
            spannable.getSpans(start, end, spanObject::class.java).forEach { existingSpan ->
                if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end &&
                    spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannable.removeSpan(existingSpan)
                }
            }
            spannable.setSpan(spanObject, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Replaces the item's title with a copy that carries the app font over its whole length.
         * INCLUSIVE_INCLUSIVE lets text inserted at either end take the font too.
         */
        @JvmStatic
        fun applyFontToMenuItem(context: Context, item: MenuItem) {
            val typeface = ResourcesCompat.getFont(context, R.font.hacen_tunisi_lt)
            val spannableTitle = SpannableString(item.title)
            spannableTitle.setSpan(CustomTypefaceSpan(typeface), 0, spannableTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            item.title = spannableTitle
        }

        /**
         * Walks the children of view, styling each text view through FontUtils and descending into
         * nested groups. The view itself is not styled, and it must be a ViewGroup or the cast
         * throws ClassCastException.
         */
        @JvmStatic
        fun applyFontRecursively(context: Context, view: View) {
            val group = view as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val childView = group.getChildAt(i)
                when (childView) {
                    is TextView -> FontUtils.applyFont(context, childView)
                    is Button -> FontUtils.applyFont(context, childView)
                    is ViewGroup -> applyFontRecursively(context, childView)
                }
            }
        }

        /** Gives a screen the app's theme; called before its content is set. */
        @JvmStatic
        fun applyTheme(activity: Activity) {
            activity.setTheme(R.style.AppTheme)
        }

        /** Sets the font [fontName] from the app's assets on every text view under [view]. */
        @JvmStatic
        fun setViewFont(context: Context, view: View?, fontName: String) =
            setTypeface(view, Typeface.createFromAsset(context.assets, fontName))

        /**
         * A null view, or a leaf that is not a text view, matches neither branch and is skipped.
         */
        private fun setTypeface(view: View?, typeface: Typeface) {
            when (view) {
                is TextView -> view.typeface = typeface
                is ViewGroup -> for (i in 0 until view.childCount) setTypeface(view.getChildAt(i), typeface)
            }
        }

        /** A content URI for [file] through the app's file provider, for sharing it. */
        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)

        /** Tells the media store that [file] changed, so galleries add or drop it. */
        @JvmStatic
        fun scanMediaFile(context: Context, file: File, mimeType: String) {
            // No completion callback is passed, so the caller is not told when the scan ends.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mimeType), null)
        }

        /**
         * Returns true when the package manager finds packageName. Its NameNotFoundException is
         * read as not installed.
         */
        @JvmStatic
        fun isAppInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        /**
         * Converts dp to pixels, rounding up: 10 dp at density 2.75 gives ceil(27.5) = 28 px, and
         * 0 stays 0. Negative values round toward zero, so -10 dp gives -27. A null context throws
         * at the !! assertion.
         */
        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int {
            val displayMetrics = context!!.resources.displayMetrics
            return if (dp != 0f) ceil(displayMetrics.density * dp).toInt() else dp.toInt()
        }

        /**
         * Picks the external <storage>/Android/data/<package>/cache only when preferExternal is
         * set, storage is mounted and write permission is granted. In every other case it uses the
         * internal cache dir.
         */
        @JvmStatic
        fun getAppCacheDir(context: Context, preferExternal: Boolean): File {
            var cacheDir: File? = null
            // Some environments throw from getExternalStorageState. Treating that as an unknown
            // state skips the external branch.
            val state = try {
                Environment.getExternalStorageState()
            }
            catch (e: NullPointerException) {
                Environment.MEDIA_UNKNOWN
            }
            catch (e: IncompatibleClassChangeError) {
                Environment.MEDIA_UNKNOWN
            }
            if (preferExternal && Environment.MEDIA_MOUNTED == state && context.checkCallingOrSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) {
                cacheDir = File(
                    File(File(Environment.getExternalStorageDirectory(), "Android"), "data"),
                    context.packageName
                )
                cacheDir = File(cacheDir, "cache")
                // The .nomedia marker, which keeps media scanners out, is written only when this
                // call creates the directory.
                if (cacheDir.exists().not()) {
                    if (cacheDir.mkdirs().not()) {
                        ConsensusSymbols.log(Log.WARN, null, "Unable to create external cache directory")
                        // When mkdirs fails, the null here makes the method fall back to the
                        // internal cache below.
                        cacheDir = null
                    }
                    else {
                        try {
                            File(cacheDir, ".nomedia").createNewFile()
                        }
                        catch (e: IOException) {
                            ConsensusSymbols.log(
                                Log.INFO,
                                null,
                                "Can't create \".nomedia\" file in application external cache directory"
                            )
                        }
                    }
                }
            }
            if (cacheDir == null) {
                cacheDir = context.cacheDir
            }
            // This second guard for a null internal cache logs a warning and builds a File from
            // that same cache path.
            if (cacheDir == null) {
                val cacheDirPath = context.cacheDir.path
                ConsensusSymbols.log(
                    Log.WARN,
                    null,
                    "Can't define system cache directory! '%s' will be used.",
                    cacheDirPath)
                cacheDir = File(cacheDirPath)
            }
            return cacheDir
        }

        /**
         * Attaches clickableSpans[i] to the first occurrence of textsToClick[i] in the view's
         * text, so clickableSpans needs at least as many entries. A text that is not found gives a
         * start of -1, which setSpan rejects with an exception.
         */
        @JvmStatic
        fun setClickableSpans(textView: TextView, textsToClick: Array<String>, clickableSpans: Array<ClickableSpan>) {
            val spannableString = SpannableString(textView.text)
            for ((index, text) in textsToClick.withIndex()) {
                val clickableSpan = clickableSpans[index]
                val startIndex = textView.text.toString().indexOf(text)
                val endIndex = startIndex + text.length
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A highlight color of 0 is transparent, so a tapped link is not tinted.
            textView.setHighlightColor(0)
            // Without LinkMovementMethod the clickable spans get no taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        /**
         * Plays two star animations on view, pink then white, started one after the other. In each
         * one, prepare runs while StartStateModifier is the only modifier added here, and
         * EndStateModifier is added just after.
         */
        @JvmStatic
        fun showStarAnimation(activity: Activity, view: View) {
            val starAnimation = StarAnimation(activity, R.drawable.star_pink)
            starAnimation.modifiers.add(StartStateModifier())
            starAnimation.prepare()
            starAnimation.modifiers.add(EndStateModifier())
            starAnimation.interpolator = AccelerateInterpolator()
            starAnimation.start(view)
            val starAnimation1 = StarAnimation(activity, R.drawable.star_white)
            starAnimation1.modifiers.add(StartStateModifier())
            starAnimation1.prepare()
            starAnimation1.modifiers.add(EndStateModifier())
            starAnimation1.interpolator = AccelerateInterpolator()
            starAnimation1.start(view)
        }

        /**
         * Reads a Long system property. A missing or unreadable property gives defaultValue. Text
         * that is not a Long, or a value outside minValue..maxValue, throws IllegalStateException:
         * with a range of 1..10, both "0" and "abc" throw.
         */
        @JvmStatic
        fun getLongProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            val value = getSystemProperty(propertyName) ?: return defaultValue
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        /**
         * A security manager that forbids the read makes this return null, which the callers treat
         * as a missing property.
         */
        @JvmStatic
        fun getSystemProperty(propertyName: String): String? =
            try {
                System.getProperty(propertyName)
            }
            catch (e: SecurityException) {
                null
            }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Returns value unchanged as non-null, or throws NullPointerException with a fixed message
         * when it is null.
         */
        @JvmStatic
        fun checkNotNullArgument(value: Any?): Any {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
            return value
        }

        /**
         * Any present value other than "true" (case ignored) reads as false. Only a missing
         * property gives defaultValue.
         */
        @JvmStatic
        fun getBooleanProperty(propertyName: String, defaultValue: Boolean): Boolean =
            getSystemProperty(propertyName)?.toBoolean() ?: defaultValue

        /**
         * The range defaults to 1..Int.MAX_VALUE. The range check runs on the Long, so with Int
         * bounds the final toInt never truncates.
         */
        @JvmStatic
        fun getIntProperty(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            getLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        /**
         * Uses the range 1..Long.MAX_VALUE, so zero and negative values throw.
         */
        @JvmStatic
        fun getLongProperty(propertyName: String, defaultValue: Long): Long =
            getLongProperty(propertyName, defaultValue, 1L, Long.MAX_VALUE)

        /**
         * Two separate shared instances of this class, which has no instance state of its own.
         */
        @JvmField
        val DEFAULT_INSTANCE: AppUtils = AppUtils()
        @JvmField
        val ALTERNATE_INSTANCE: AppUtils = AppUtils()
    }

}
