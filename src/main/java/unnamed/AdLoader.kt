package unnamed

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.garlevan.statussaver.ads.AdConstants
import com.garlevan.whatsapp.statussaver.R

/** Loads an AdMob native ad (app-install ads included) into a screen's ad area. */
object AdLoader {
    fun loadNative(container: LinearLayout, type: AdType) {
        val adManager = AdManager(container.context as Activity)
        adManager.nativeUnitId = AdConstants.ADMOB.NATIVE_UNIT_ID
        adManager.loadNative(FrameLayout(container.context).also { container.addView(it) }, R.layout.gnt_small_template_view, null)
    }
}
