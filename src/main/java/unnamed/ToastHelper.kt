/*
 * Builds styled Toasts from R.layout.toast_layout. makeCustomToast inflates the layout, tints the
 * nine-patch frame with the background colour, shows a white-tinted icon and the message in the
 * shared typeface and size, then applies gravity and offsets; makeErrorToast and makeInfoToast
 * only pick the icon and colours. The object's fields are global settings read on every build, and
 * with singleToast on each new toast cancels the one held in currentToast. Nothing is shown here:
 * callers must call show() on the returned toast.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.garlevan.whatsapp.statussaver.R

@SuppressLint("InflateParams")
object ToastHelper {

    var typeface: Typeface? = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    var textSize: Int = 16
    var currentToast: Toast? = null
    var singleToast: Boolean = true
    /**
     * -1 in gravity, xOffset or yOffset means keep the toast's own default for that value.
     */
    var gravity: Int = -1
    var xOffset: Int = -1
    var yOffset: Int = -1

    @SuppressLint("ShowToast")
    @CheckResult
    fun makeCustomToast(
        context: Context,
        message: CharSequence,
        icon: Drawable?,
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int
    ): Toast {
        // The empty text is never seen because the inflated layout replaces the toast's view
        // below.
        val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = layoutInflater.inflate(R.layout.toast_layout, null)

        val toastRoot: LinearLayout = layout.findViewById<LinearLayout>(R.id.toast_root)
        val toastImage: ImageView = layout.findViewById<ImageView>(R.id.toast_icon)
        val toastText : TextView  = layout.findViewById<TextView>(R.id.toast_text)

        val toastRootBackground: NinePatchDrawable =
            (AppCompatResources.getDrawable(context, R.drawable.toast_frame) as NinePatchDrawable?)!!
        // SRC_IN keeps the frame's shape and alpha but fills its pixels with backgroundColor.
        toastRootBackground.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        layout.background = toastRootBackground

        // A null icon throws IllegalArgumentException after inflation; makeErrorToast and
        // makeInfoToast pass whatever getDrawable returns.
        requireNotNull(icon) { "Avoid passing 'icon' as null if 'withIcon' is set to true" }

        toastImage.setImageDrawable(icon)
        ImageViewCompat.setImageTintList(toastImage, ColorStateList.valueOf(Color.WHITE))
        toastImage.background = icon

        toastText.text = message
        toastText.setTextColor(textColor)
        toastText.typeface = typeface
        // textSize is in sp, so the default 16 scales with the user's font size setting.
        toastText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        toast.view = layout

        // Only when singleToast is true is the previous toast cancelled and replaced as
        // currentToast.
        if (singleToast) {
            // With singleToast false, currentToast is left alone, so a later single toast cancels
            // only the last one recorded.
            currentToast?.cancel()
            currentToast = toast
        }

        // Example: gravity -1, xOffset 20, yOffset -1 keeps the default gravity and y offset but
        // moves x to 20.
        val finalGravity: Int = if (gravity == -1) toast.gravity else gravity
        val finalXOffset: Int = if (xOffset == -1) toast.xOffset else xOffset
        val finalYOffset: Int = if (yOffset == -1) toast.yOffset else yOffset

        toast.setGravity(finalGravity, finalXOffset, finalYOffset)

        return toast
    }

    @CheckResult
    fun makeErrorToast(context: Context, message: CharSequence): Toast =
        makeCustomToast(
            context,
            message,
            AppCompatResources.getDrawable(context, R.drawable.ic_close),
            ContextCompat.getColor(context, R.color.errorColor),
            ContextCompat.getColor(context, R.color.defaultTextColor)
        )

    @CheckResult
    fun makeInfoToast(context: Context, message: CharSequence): Toast =
        makeCustomToast(
            context,
            message,
            AppCompatResources.getDrawable(context, R.drawable.ic_info_black_24dp),
            ContextCompat.getColor(context, R.color.infoColor),
            ContextCompat.getColor(context, R.color.defaultTextColor)
        )
}
