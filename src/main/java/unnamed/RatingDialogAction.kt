/*
 * A three-argument function that ignores its arguments and switches the captured dialog from its
 * rating layout to its feedback layout.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.garlevan.whatsapp.statussaver.R

class RatingDialogAction(val dialog: RatingDialog) : LambdaBase(3), Function3<RatingDialog?, Float, Boolean, Unit> {
    override fun invoke(dlg: RatingDialog?, rating: Float, thanked: Boolean) {
        // The ?. calls skip any layout whose id the dialog lacks.
        dialog.findViewById<LinearLayout>(R.id.layout_rating)?.visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.layout_feedback)?.visibility = View.VISIBLE
    }
}
