package unnamed

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garlevan.whatsapp.statussaver.R

/** Sets the app's text font (hacen_tunisi_lt) on a text view or button. */
object FontUtils {
    fun applyFont(context: Context?, view: TextView) {
        view.typeface = ResourcesCompat.getFont(context ?: view.context, R.font.hacen_tunisi_lt)
    }
}
