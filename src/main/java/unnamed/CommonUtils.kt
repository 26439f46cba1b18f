/*
 * Static helpers for views and strings: one gives a view the theme's selectable background, one
 * applies FontUtils fonts across a view tree, one treats null, blank or the word "null" as empty,
 * and others give a class's simple name, an identity hash in hex, or the last segment of a URI
 * string.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.garlevan.whatsapp.statussaver.R

/**
 * Each companion INSTANCE field holds its own separate object. (R8 had merged library lambdas of
 * Glide, Firebase, Material and Play services into this class; those are the served libraries'
 * own code and stay with them.)
 */
class CommonUtils {
    companion object {
        @JvmStatic
        fun setSelectableBackground(view: View) {
            val outValue = TypedValue()
            // Resolving with resolveRefs true yields the final drawable resource id; if the theme
            // lacks the attribute, the id stays 0 and setBackgroundResource(0) clears the
            // background.
            view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            view.setBackgroundResource(outValue.resourceId)
        }

        @JvmField
        val TEMPLATE_TYPE_ATTRS = intArrayOf(R.attr.gnt_template_type)

        @JvmField
        val INSTANCE = CommonUtils()

        @JvmStatic
        fun applyTypefaceRecursive(context: Context?, parentLayout: ViewGroup) {
            // This walks the tree depth-first: text views get the font, other ViewGroups are
            // descended into, and parentLayout itself is never styled.
            for (i in 0 until parentLayout.childCount) {
                val view = parentLayout.getChildAt(i)
                if (view is TextView) {
                    FontUtils.applyFont(context, view)
                } else if (view is Button) {
                    FontUtils.applyFont(context, view)
                } else if (view is ViewGroup) {
                    applyTypefaceRecursive(context, view)
                }
            }
        }

        @JvmStatic
        fun isEmptyOrNull(str: String?): Boolean {
            // Returns true for null, empty or all-whitespace input, or for "null" in any letter
            // case, so the "null" that getLastPathSegment2 returns for a URI without a path counts
            // as empty.
            return str == null || TextUtils.isEmpty(str) || str.length == 0 || StringUtils.isBlank(str) || StringUtils.isBlank(str) || str.length == 0 || StringUtils.equalsNullSafe(str, "null", true)
        }

        @JvmField
        val INSTANCE_B = CommonUtils()

        @JvmStatic
        fun getSimpleClassName(o: Any): String {
            return o.javaClass.simpleName
        }

        @JvmStatic
        fun identityHashHex(o: Any): String {
            return Integer.toHexString(System.identityHashCode(o))
        }

        @JvmStatic
        fun getLastPathSegment2(s: String): String {
            return Uri.parse(s).lastPathSegment.toString()
        }

        @JvmField
        val INSTANCE_C = CommonUtils()
    }
}
