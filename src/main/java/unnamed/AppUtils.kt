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
import android.os.Environment
import android.os.IBinder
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
import androidx.core.content.res.ResourcesCompat
import com.garlevan.statussaver.view.CustomTypefaceSpan
import com.garlevan.whatsapp.statussaver.R
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.ceil

class AppUtils : BinderConverter, IntTransform {

    /**
     * A null binder gives null. A local UpdateService is returned as is; a remote binder gets a
     * proxy.
     */
    override fun convert(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        val localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
        return if (localInterface is UpdateService) localInterface else UpdateServiceProxy(binder)
    }

    /**
     * Identity: every value comes back unchanged.
     */
    override fun transform(value: Int): Int = value

    fun drawEdge(length: Float, center: Float, interpolation: Float, path: OutlinePath) {
        path.lineTo(length, 0f)
    }

    companion object {
        @JvmStatic
        fun applyGradientMask(originalBitmap: Bitmap, colors: IntArray): Bitmap {
            val width = originalBitmap.width
            val height = originalBitmap.height
            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(originalBitmap, 0f, 0f, null)
            val paint = Paint().apply {
                // Vertical gradient from colors[0] at the top to the last color at the bottom;
                // null positions space the colors evenly.
                val gradient = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                shader = gradient
                // SRC_IN keeps gradient pixels only where the drawn bitmap has alpha, so the
                // gradient recolors the bitmap's shape.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            return resultBitmap
        }

        @JvmStatic
        fun setUniqueSpan(spannable: Spannable, spanObject: Any, start: Int, end: Int) {
            // Removes only same-class spans covering exactly start..end with exclusive flags, so
            // repeated calls don't stack; spans over other ranges stay.
            spannable.getSpans(start, end, spanObject::class.java).forEach { existingSpan ->
                if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end &&
                    spannable.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannable.removeSpan(existingSpan)
                }
            }
            spannable.setSpan(spanObject, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun applyFontToMenuItem(context: Context, item: MenuItem) {
            val typeface = ResourcesCompat.getFont(context, R.font.hacen_tunisi_lt)
            val spannableTitle = SpannableString(item.title)
            // Inclusive flags let text inserted at either edge take the font too.
            spannableTitle.setSpan(CustomTypefaceSpan(typeface), 0, spannableTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            item.title = spannableTitle
        }

        @JvmStatic
        fun applyFontRecursively(context: Context, view: View) {
            // view must be a ViewGroup, or this cast throws ClassCastException.
            val group = view as ViewGroup
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val childView = group.getChildAt(i)
                when (childView) {
                    is TextView -> DialogHelper.applyFont(context, childView)
                    is Button -> DialogHelper.applyFont(context, childView)
                    is ViewGroup -> applyFontRecursively(context, childView)
                }
            }
        }

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int {
            val displayMetrics = context!!.resources.displayMetrics
            // Rounds up: density 2.75 with 10dp gives 27.5, so 28px. A null context throws before
            // this.
            return if (dp != 0f) ceil(displayMetrics.density * dp).toInt() else dp.toInt()
        }

        @JvmStatic
        fun getAppCacheDir(context: Context, preferExternal: Boolean): File {
            var cacheDir: File? = null
            // Both failures count as an unknown state, which skips the external branch.
            val state = try {
                Environment.getExternalStorageState()
            }
            catch (e: NullPointerException) {
                Environment.MEDIA_UNKNOWN
            }
            catch (e: IncompatibleClassChangeError) {
                Environment.MEDIA_UNKNOWN
            }
            // The external cache needs preferExternal, mounted storage and write permission;
            // otherwise the internal cache is used.
            if (preferExternal && Environment.MEDIA_MOUNTED == state && context.checkCallingOrSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) {
                // Builds <external storage>/Android/data/<package>/cache.
                cacheDir = File(
                    File(File(Environment.getExternalStorageDirectory(), "Android"), "data"),
                    context.packageName
                )
                cacheDir = File(cacheDir, "cache")
                if (cacheDir.exists().not()) {
                    if (cacheDir.mkdirs().not()) {
                        ConsensusSymbols.log(Log.WARN, null, "Unable to create external cache directory")
                        cacheDir = null
                    }
                    else {
                        try {
                            // Created only when the directory is new; .nomedia keeps media
                            // scanners out of cached files. A failure is only logged.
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

        @JvmStatic
        fun setClickableSpans(textView: TextView, textsToClick: Array<String>, clickableSpans: Array<ClickableSpan>) {
            val spannableString = SpannableString(textView.text)
            // Texts and spans are paired by index, so clickableSpans needs at least as many
            // entries. Only the first occurrence gets a span; a missing text gives -1 and setSpan
            // throws.
            for ((index, text) in textsToClick.withIndex()) {
                val clickableSpan = clickableSpans[index]
                val startIndex = textView.text.toString().indexOf(text)
                val endIndex = startIndex + text.length
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.setHintTextColor(0)
            // ClickableSpan clicks reach their handlers only through a LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        @JvmStatic
        fun showStarAnimation(activity: Activity, view: View) {
            val starAnimation = StarAnimation(activity, R.drawable.star_pink)
            // For each star the start modifier is added before prepare() and the end modifier
            // after it; pink and white stars run on the same view.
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

        @JvmStatic
        fun getSystemProperty(propertyName: String): String? =
            try {
                System.getProperty(propertyName)
            }
            catch (e: SecurityException) {
                null
            }

        /**
         * Writes the output described by a binary patch: each opcode either copies bytes
         * that follow it in the patch or copies a range of [source]. Returns the number of bytes written.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun applyPatch(source: PatchSource, patch: InputStream, output: OutputStream, outputLength: Long): Long {
            // Both copy helpers move data in chunks of this buffer's 16384 bytes.
            val buffer = ByteArray(16384)
            val patchInput = DataInputStream(BufferedInputStream(patch, 4096))
            // Header: a 4-byte big-endian magic that must match, then one version byte.
            val magic = patchInput.readInt()
            if (magic != -771763713) {
                throw PatchFormatException("Unexpected magic=" + String.format("%x", magic))
            }
            val version = patchInput.read()
            if (version != 4) {
                throw PatchFormatException("Unexpected version=$version")
            }
            var written = 0L
            try {
                while (true) {
                    // Each opcode's length is checked against this, so output can't pass
                    // outputLength.
                    val remaining = outputLength - written
                    var length = patchInput.read()
                    // The patch must end with opcode 0; running out of input first is an error.
                    if (length == -1) {
                        throw IOException("Patch file overrun")
                    }
                    if (length == 0) {
                        break
                    }
                    when (length) {
                        // 247 and 248 copy literal bytes with a 2-byte unsigned or 4-byte signed
                        // length.
                        247 -> {
                            length = patchInput.readUnsignedShort()
                            copyFromPatch(buffer, patchInput, output, length, remaining)
                        }
                        248 -> {
                            length = patchInput.readInt()
                            copyFromPatch(buffer, patchInput, output, length, remaining)
                        }
                        // 249 to 255 copy from source. Offset width: 2 bytes for 249-251, 4 for
                        // 252-254, 8 for 255. Length width: 1, 2, 4 bytes, then the same again,
                        // and 4 for 255.
                        249 -> {
                            val offset = patchInput.readUnsignedShort().toLong()
                            length = patchInput.read()
                            if (length == -1) {
                                throw IOException("Unexpected end of patch")
                            }
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        250 -> {
                            val offset = patchInput.readUnsignedShort().toLong()
                            length = patchInput.readUnsignedShort()
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        251 -> {
                            val offset = patchInput.readUnsignedShort().toLong()
                            length = patchInput.readInt()
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        252 -> {
                            // A signed int offset can be negative; copyFromSource rejects that.
                            val offset = patchInput.readInt().toLong()
                            length = patchInput.read()
                            if (length == -1) {
                                throw IOException("Unexpected end of patch")
                            }
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        253 -> {
                            val offset = patchInput.readInt().toLong()
                            length = patchInput.readUnsignedShort()
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        254 -> {
                            val offset = patchInput.readInt().toLong()
                            length = patchInput.readInt()
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        255 -> {
                            val offset = patchInput.readLong()
                            length = patchInput.readInt()
                            copyFromSource(buffer, source, output, offset, length, remaining)
                        }
                        else -> copyFromPatch(buffer, patchInput, output, length, remaining)
                    }
                    written += length.toLong()
                }
            }
            catch (e: Throwable) {
                // Flushes before rethrowing so bytes already written reach the output.
                output.flush()
                throw e
            }
            output.flush()
            return written
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFromSource(
            buffer: ByteArray,
            source: PatchSource,
            output: OutputStream,
            inputOffset: Long,
            copyLength: Int,
            maxLength: Long
        ) {
            var remaining = copyLength
            if (remaining < 0) {
                throw IOException("copyLength negative")
            }
            if (inputOffset < 0L) {
                throw IOException("inputOffset negative")
            }
            // A copy longer than the output still allowed fails before anything is read.
            val length = remaining.toLong()
            if (length > maxLength) {
                throw IOException("Output length overrun")
            }
            try {
                val slice = PatchSourceSlice(source, inputOffset, length)
                val sliceInput = synchronized(slice) {
                    // Opens the whole slice: inputOffset up to inputOffset + copyLength.
                    slice.openStream(0L, slice.end - slice.start)
                }
                while (remaining > 0) {
                    try {
                        val chunk = minOf(remaining, 16384)
                        var offset = 0
                        // read may return fewer bytes than asked, so loop until the chunk is full.
                        while (offset < chunk) {
                            val read = sliceInput.read(buffer, offset, chunk - offset)
                            if (read == -1) {
                                throw IOException("truncated input stream")
                            }
                            offset += read
                        }
                        output.write(buffer, 0, chunk)
                        remaining -= chunk
                    }
                    catch (e: Throwable) {
                        // Closes the stream on any failure, then rethrows the original error.
                        try {
                            sliceInput.close()
                        }
                        catch (ignored: Throwable) {
                        }
                        throw e
                    }
                }
                sliceInput.close()
            }
            catch (e: EOFException) {
                // An early end of source is reported as an IOException.
                throw IOException("patch underrun", e)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFromPatch(buffer: ByteArray, patchInput: DataInputStream, output: OutputStream, copyLength: Int, maxLength: Long) {
            var remaining = copyLength
            if (remaining < 0) {
                throw IOException("copyLength negative")
            }
            if (remaining.toLong() > maxLength) {
                throw IOException("Output length overrun")
            }
            while (remaining > 0) {
                try {
                    val chunk = minOf(remaining, 16384)
                    // readFully throws EOFException if the patch ends mid-chunk; it becomes an
                    // IOException.
                    patchInput.readFully(buffer, 0, chunk)
                    output.write(buffer, 0, chunk)
                    remaining -= chunk
                }
                catch (e: EOFException) {
                    throw IOException("patch underrun")
                }
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNotNullArgument(value: Any?): Any {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
            return value
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any = Outcome.Failure(exception)

        @JvmStatic
        fun getBooleanProperty(propertyName: String, defaultValue: Boolean): Boolean =
            getSystemProperty(propertyName)?.toBoolean() ?: defaultValue

        @JvmStatic
        fun getIntProperty(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            getLongProperty(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        @JvmStatic
        fun getLongProperty(propertyName: String, defaultValue: Long): Long =
            getLongProperty(propertyName, defaultValue, 1L, Long.MAX_VALUE)

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Outcome.Failure) {
                throw value.exception
            }
        }

        @JvmField
        val DEFAULT_INSTANCE: AppUtils = AppUtils()
        @JvmField
        val ALTERNATE_INSTANCE: AppUtils = AppUtils()
    }

}
