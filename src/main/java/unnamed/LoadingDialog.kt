/*
 * Builds a progress dialog in code: a vertical, centered LinearLayout with a rounded background,
 * holding a 50dp progress bar and a message label. Each view comes from a lazy factory that
 * receives this object, so it is created once and then reused. dialog is assigned only in build(),
 * so show() and the dismiss methods do nothing until build() has run. Every public action is
 * posted to a main-looper Handler, so callers may use any thread.
 */
package unnamed

import unnamed.AppUtils.Companion.dpToPx
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlevan.whatsapp.statussaver.R

class LoadingDialog(var context: Context?, private var message: String?) {
    private val progressBar: Lazy<ProgressBar> = lazy(ProgressBarProvider(this))
    private val layout: Lazy<LinearLayout> = lazy(LinearLayoutFactory(this))
    private val messageText: Lazy<TextView> = lazy(TextViewFactory(this))
    var dialog: Dialog? = null
    private var cancelable = false
    var backgroundColor = Color.WHITE
    private val handler = Handler(Looper.getMainLooper())

    fun build(): LoadingDialog {
        // Both this line and the Dialog constructor throw if context is null.
        val tintColor = ContextCompat.getColor(context!!, R.color.textTintColor)
        dialog = Dialog(context!!, R.style.dialog_style).apply {
            // cancelable is false, so the back key does not close the dialog; it closes through
            // dismiss() or dismissSafely().
            setCancelable(cancelable)
        }
        // Window features must be requested before setContentView, which runs at the end of this
        // block.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        dialog?.apply {
            getLayout().apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).also { params -> params.gravity = Gravity.CENTER }
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                background = RoundedBackgroundBuilder(context).apply {
                    for (i in 0 until 4) {
                        padding[i] = 18f
                    }
                    cornerRadius = 0f
                    // The qualified name reads the dialog's color rather than the builder's own
                    // backgroundColor property.
                    backgroundColor = this@LoadingDialog.backgroundColor
                }.build()
            }.also { parentLayout ->
                val progress = progressBar.value
                progress.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context!!.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context!!.resources.displayMetrics).toInt()
                    ).also { params ->
                        params.topMargin = dpToPx(context, 10f)
                        params.bottomMargin = dpToPx(context, 10f)
                        params.leftMargin = dpToPx(context, 10f)
                        params.rightMargin = dpToPx(context, 10f)
                    }
                    // If the drawable is missing, !! throws, the error is printed and the bar
                    // keeps its default look; otherwise the drawable is tinted green by
                    // multiplying.
                    try {
                        indeterminateDrawable = ContextCompat.getDrawable(context!!, R.drawable.progress_drawable)!!
                        indeterminateDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                parentLayout.addView(progress)

                val textView = messageText.value
                textView.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { params ->
                        params.topMargin = dpToPx(context, 10f)
                        params.bottomMargin = dpToPx(context, 10f)
                        params.leftMargin = dpToPx(context, 10f)
                        params.rightMargin = dpToPx(context, 10f)
                    }
                    // A null message shows as the text "null".
                    text = message.toString()
                    setTextColor(tintColor)
                }
                parentLayout.addView(textView)
                // getLayout() returns the same lazily built parentLayout that was filled above.
                setContentView(getLayout())
            }
        }
        return this
    }

    /**
     * If build() was never called, dialog is null and nothing is shown.
     */
    fun show() = post {
        dialog?.show()
    }

    fun dismiss() = post {
        // Dismisses only a dialog that is showing, so repeated calls, or calls made before show(),
        // do nothing.
        if (dialog != null) dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismissSafely() = post {
        if (dialog != null) dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun setProgress(progress: Int) = post {
        // Replaces the label text with message plus the percentage; for example, "Saving" and 40
        // give "Saving 40%".
        messageText.value.text = "$message $progress%"
    }

    // runs the action on the main thread
    fun post(action: () -> Unit) {
        // The action is queued even when this is called from the main thread, so actions run later
        // and in the order they were posted.
        handler.post { action() }
    }

    fun getLayout(): LinearLayout = layout.value
}
