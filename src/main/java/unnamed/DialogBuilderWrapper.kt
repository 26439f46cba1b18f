package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The alert-dialog builder that DialogBuilder fills. */
class DialogBuilderWrapper(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)
