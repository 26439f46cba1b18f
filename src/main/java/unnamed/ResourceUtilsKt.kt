package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garlevan.whatsapp.statussaver.R

fun Context.getGreenButtonBackground(): Drawable {
    return ContextCompat.getDrawable(this, R.drawable.button_green_bg)!!
}

fun Context.getRobotoSlabFont(): Typeface? {
    return ResourcesCompat.getFont(this, R.font.robotoslab_regular)
}

fun Context?.getStringResource(@StringRes resourceId: Int): String {
    return this!!.resources.getString(resourceId)
}
