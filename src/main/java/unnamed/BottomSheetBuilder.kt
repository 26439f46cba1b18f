/*
 * Builds a bottom sheet with a four-column grid of apps. The copied fields tell AppsRequest where
 * to fetch them.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A sheet of the store's apps, loaded as AppsRequest loads them from the same address. */
class BottomSheetBuilder private constructor(private val context: Context) {
    var url: String? = null
    var resourceKey = ""
    var typeKey = ""
    var format = ""

    /**
     * The sheet appears at once with an empty grid. The grid fills only when the asynchronous
     * request answers. On an error it stays empty, and no message is shown.
     */
    fun show(type: SheetType) {
        val adapter = AppsAdapter(context)
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        val request = AppsRequest.create(context)
        request.url = url
        request.resourceKey = resourceKey
        request.typeKey = typeKey
        request.format = format
        request.load(object : AppsCallback {
            override fun onSuccess(pojo: ArrayList<AppInfo>) = adapter.setItems(pojo)
            override fun onError(message: String?) {}
        })
        // The when has no else branch, so any new SheetType entry needs a branch here before this
        // code compiles.
        val sheet = when (type) {
            SheetType.SHEET_BOTTOM -> BottomSheetDialog(context)
        }
        sheet.setContentView(list)
        sheet.show()
    }

    companion object {
        fun create(context: Context) = BottomSheetBuilder(context)
    }
}
