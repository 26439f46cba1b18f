/*
 * Builds, entirely in code, a dialog that lists recommended in-app items and shows it over the
 * weakly held activity. It then checks the current network state to decide between showing an
 * offline message and starting to load the list. Callers configure an instance through the
 * chaining setters and then call showConnectionError. While online, setPathSegments must already
 * have run, because the lateinit segments are read only on that path. The views sit in one
 * vertical rounded container, and adapter item clicks are forwarded to the ResultListener stored
 * here.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garlevan.whatsapp.statussaver.R

import com.garlevan.statussaver.server.retrofit.model.InApp
import java.lang.ref.WeakReference

/**
 * Created directly or through the Factory, it holds only configuration until showConnectionError
 * builds and shows the views.
 */
class ConnectivityDialog(activity: AppCompatActivity?, private var filePath: String?) {
    /**
     * Held weakly so this object does not keep the activity alive; once it is cleared,
     * showConnectionError does nothing.
     */
    private var activityRef = WeakReference<Activity>(activity)
    /**
     * The value -1f marks an unset size, and the title then keeps the TextView default; any other
     * value is applied in sp through textSize.
     */
    private var textSize = -1f
    private var listener: ResultListener? = null
    /**
     * Read-only access to the listener registered through setListener.
     */
    val loadListener: ResultListener? get() = listener
    /**
     * Must be set through setPathSegments before showConnectionError runs while online, since
     * reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var mPathSegments: Array<out String>
    /**
     * Passed unchanged to the list adapter and may be null.
     */
    private var options: DialogOptions? = null
    private var enabled = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Builds a fresh view tree and dialog on every call. The dialog is shown before the
     * connectivity check, which afterwards only toggles the visibility of the children.
     */
    fun showConnectionError() {
        val mode_In_App: Int = 2

        if (activityRef.get() != null) {
            val modeInApp = mode_In_App
            val textView = TextView(activityRef.get())
            val imageView = ImageView(activityRef.get())
            val progressBar = ProgressBar(activityRef.get())
            // Converts 50dp to pixels for the progress bar height; at a density of 2.0 this gives
            // 100 px.
            val px_to_dp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                activityRef.get()!!.resources.displayMetrics
            ).toInt()
            progressBar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                px_to_dp
            ).also {
                // These margins, and the 250 height of the row below, are raw pixels rather than
                // dp, so they take up less physical space on denser screens.
                it.setMargins(50, 50, 50, 50)
            }
            val linearLayout = LinearLayout(activityRef.get())
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 250
            ).also {
                it.setMargins(0, 50, 0, 50)
            }
            linearLayout.gravity = Gravity.CENTER
            // Converts 65dp for the icon width; at a density of 3.0 this gives 195 px.
            val image_width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                65f,
                activityRef.get()!!.resources.displayMetrics
            ).toInt()
            imageView.layoutParams = LinearLayout.LayoutParams(
                image_width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            imageView.setImageResource(R.drawable.inapp_ic_wifi_error)
            // imageTintList exists from API 21, so older devices show the icon untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        imageView.context,
                        R.color.inapp_iconTintColor
                    )
                )
            }
            linearLayout.addView(imageView)
            val text_layout_params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = text_layout_params
            textView.text =
                activityRef.get()!!.resources.getString(R.string.inapp_error_connection)
            textView.textSize = 14f
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.inapp_iconTintColor
                )
            )
            linearLayout.addView(textView)
            // The list starts visible at MATCH_PARENT size, and its visibility is decided after
            // the network check.
            val recyclerView = RecyclerView(activityRef.get()!!)
            val recyclerView_param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            recyclerView.layoutParams = recyclerView_param
            val mainLinearLayout = LinearLayout(activityRef.get())
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mainLinearLayout.layoutParams = params
            mainLinearLayout.orientation = LinearLayout.VERTICAL
            mainLinearLayout.gravity = Gravity.CENTER
            // The container and the title get rounded backgrounds built from the same corner
            // dimension but with different colors.
            val backgroundBuilder = RoundedBackgroundBuilder(activityRef.get())
            backgroundBuilder.backgroundColor = ContextCompat.getColor(
                activityRef.get()!!,
                R.color.inapp_dialog_background_color
            )
            backgroundBuilder.cornerRadius = activityRef.get()!!.resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
            mainLinearLayout.background = backgroundBuilder.build()
            val titleTv = TextView(activityRef.get())
            titleTv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val titleBackgroundBuilder = RoundedBackgroundBuilder(activityRef.get())
            titleBackgroundBuilder.backgroundColor = ContextCompat.getColor(
                activityRef.get()!!,
                R.color.inapp_dialog_title_bg_color
            )
            titleBackgroundBuilder.cornerRadius = activityRef.get()!!.resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
            titleTv.background = titleBackgroundBuilder.build()
            titleTv.setTextColor(
                ContextCompat.getColor(
                    activityRef.get()!!,
                    R.color.inapp_dialog_title_text_color
                )
            )
            titleTv.text =
                activityRef.get()!!.resources.getString(R.string.inapp_list_apps_dialog_label)
            titleTv.gravity = Gravity.CENTER_HORIZONTAL

            // Uses 15dp of padding on every side of the title, which is 30 px at a density of 2.0.
            val paddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f, activityRef.get()!!.resources.displayMetrics
            ).toInt()
            titleTv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            if (textSize != -1f) titleTv.textSize = textSize
            // The order of the added children sets the vertical order: title, progress bar, error
            // row, then list.
            mainLinearLayout.addView(titleTv)
            mainLinearLayout.addView(progressBar)
            mainLinearLayout.addView(linearLayout)
            mainLinearLayout.addView(recyclerView)
            val adapter = InAppRecommendedAdapter(activityRef.get()!!, options)
            recyclerView.layoutManager = LinearLayoutManager(activityRef.get())
            recyclerView.adapter = adapter
            // Both callbacks do nothing when no listener is set. Any exception the listener throws
            // is printed rather than rethrown, so a failing handler does not crash the click.
            adapter.onItemClickListner = object : InAppRecommendedAdapter.OnItemClickListner {
                override fun onItemClick(itemModel: InApp) {
                    try {
                        if (listener != null) listener!!.onItemResult(
                            itemModel,
                            
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onItemOneRowStyleClick(
                    thumb: String,
                    title: String,
                    description: String
                ) {
                    try {
                        if (listener != null) listener!!.onOneRowResult(
                            thumb,
                            title,
                            description,
                            
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Skips showing a window for an activity that is finishing, while the connectivity
            // check and load below still run.
            if (!activityRef.get()!!.isFinishing) {
                // 0: centered dialog, 1: bottom sheet; the in-app mode 2 is the centered dialog
                when (if (modeInApp == 2) 0 else 1) {
                    0 -> {
                        val dialog1 = Dialog(
                            activityRef.get()!!,
                            R.style.inapp_MyDialogTheme
                        )
                        dialog1.setContentView(mainLinearLayout)
                        dialog1.window!!.attributes.windowAnimations =
                            R.style.inapp_DialogAnimation
                        dialog1.show()
                    }

                    1 -> {
                        val d = BottomSheetDialog(activityRef.get()!!)
                        d.setContentView(mainLinearLayout)
                        d.show()
                        // Finds the sheet's container view by id and sets its behavior to the
                        // expanded state.
                        d.setOnShowListener { dialogInterface ->
                            val bottomSheetDialog = dialogInterface as BottomSheetDialog
                            val bottomSheet = bottomSheetDialog.findViewById<View?>(
                                R.id.inapp_design_bottom_sheet
                            )!!
                            BottomSheetBehavior.from(bottomSheet).state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
            // The device counts as connected only when an active network exists, is available and
            // is connected. The result is also stored in ConnectivityChecker.isConnected, which
            // the catch block falls back to.
            val context = activityRef.get()
            var connected = true
            try {
                val connectivityManager =
                    context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable || !activeNetworkInfo.isConnected) {
                    connected = false
                }
                ConnectivityChecker.isConnected = connected
            } catch (e: Exception) {
                println("CheckConnectivity Exception: " + e.message)
                // Fall back to the last known connection state
                connected = ConnectivityChecker.isConnected
            }
            // When online, the error row and the list are hidden and the progress bar stays
            // visible. ApiClient then loads from filePath plus the path segments, and the views,
            // the adapter and this dialog are handed to ErrorStateListener.
            if (connected) {
                linearLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
                val client = ApiClient(activityRef.get()!!)
                client.baseUrl = filePath
                client.setPathSegments(*mPathSegments)
                client.loadJson(ErrorStateListener(progressBar, recyclerView, adapter, this, linearLayout, imageView, textView))
            } else {
                // When offline, no request is made: the error row is shown and the progress bar is
                // removed from the layout.
                linearLayout.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained before
     * showConnectionError.
     */
    fun setListener(listener: ResultListener?): ConnectivityDialog {
        this.listener = listener
        return this
    }

    fun disable(): ConnectivityDialog {
        enabled = false
        return this
    }

    fun setPathSegments(vararg path: String): ConnectivityDialog {
        this.mPathSegments = path
        return this
    }

    fun setOptions(options: DialogOptions?): ConnectivityDialog {
        this.options = options
        return this
    }

    /**
     * Replaces the path given to the constructor; the value is later used as the ApiClient base
     * URL.
     */
    fun setFilePath(filePath: String?): ConnectivityDialog {
        this.filePath = filePath
        return this
    }

    /**
     * Stateless; create only forwards its arguments to the constructor.
     */
    class Factory {
        fun create(activity: AppCompatActivity?, filePath: String?): ConnectivityDialog {
            return ConnectivityDialog(activity, filePath)
        }
    }

    companion object {
        @JvmField
        val factory: Factory = Factory()
    }
}
