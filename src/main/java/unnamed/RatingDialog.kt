/*
 * Shows a star-rating dialog whose texts, colors and callbacks come from a Builder, with display
 * gated by a session count kept in private shared preferences. show() decides whether to appear,
 * and onCreate binds the views and fills missing rating callbacks with defaults. onRatingChanged
 * sends the rating to the high or low callback by comparing it with the threshold, and onClick
 * handles the two prompt buttons and the feedback submit and cancel buttons. The stored show_never
 * flag is set by high ratings, the negative button and feedback submit, and it blocks later
 * displays unless minSessions is 1.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import com.garlevan.whatsapp.statussaver.R

class RatingDialog(context: Context, val config: RatingDialog.Builder) : AppCompatDialog(context), RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    /**
     * Holds session_count and show_never under a fixed file name, so every RatingDialog in the app
     * shares the same counter and flag.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE)
    /**
     * Read once at construction; the other builder fields are read from config when they are used.
     */
    val ratingThreshold = config.ratingThresholdDefault
    val sessionsThreshold = config.minSessions

    var titleView: TextView? = null
    var negativeButton: TextView? = null
    var positiveButton: TextView? = null
    var submitButton: TextView? = null
    var cancelButton: TextView? = null
    var feedbackTitle: TextView? = null
    var ratingBar: RatingBar? = null
    var appIconView: ImageView? = null
    var feedbackField: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_rating)

        titleView = findViewById(R.id.dialog_rating_title)
        negativeButton = findViewById(R.id.dialog_rating_button_negative)
        positiveButton = findViewById(R.id.dialog_rating_button_positive)
        feedbackTitle = findViewById(R.id.dialog_rating_feedback_title)
        submitButton = findViewById(R.id.dialog_rating_button_feedback_submit)
        cancelButton = findViewById(R.id.dialog_rating_button_feedback_cancel)
        ratingBar = findViewById(R.id.dialog_rating_rating_bar)
        appIconView = findViewById(R.id.dialog_rating_icon)
        feedbackField = findViewById(R.id.dialog_rating_feedback)

        titleView?.text = config.titleText ?: context.getString(R.string.rating_dialog_experience)
        feedbackTitle?.text = config.feedbackTitleText ?: context.getString(R.string.rating_dialog_feedback_title)
        feedbackField?.hint = config.feedbackHint ?: context.getString(R.string.rating_dialog_suggestions)

        negativeButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = config.negativeText ?: context.getString(R.string.rating_dialog_never)
            // With minSessions of 1, show() ignores show_never, so this button, whose click sets
            // that flag, is hidden.
            visibility = if (sessionsThreshold == 1) View.GONE else View.VISIBLE
        }
        positiveButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = config.positiveText ?: context.getString(R.string.rating_dialog_maybe_later)
        }
        submitButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = config.submitText ?: context.getString(R.string.rating_dialog_submit)
        }
        cancelButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = config.cancelText ?: context.getString(R.string.rating_dialog_cancel)
        }
        ratingBar?.onRatingBarChangeListener = this

        appIconView?.let { iv ->
            val icon = iv.context.packageManager.getApplicationIcon(iv.context.applicationInfo)
            iv.setImageDrawable(icon)
        }

        // Missing rating callbacks are filled with actions bound to this dialog and written back
        // into config.
        config.onHighRating = config.onHighRating ?: RateAppAction(this)
        config.onLowRating = config.onLowRating ?: RatingDialogAction(this)
        // Zero means unset for every color and background field, so the layout's own styling
        // stays.
        if (config.titleTextColor != 0 ) {
            titleView?.setTextColor(config.titleTextColor)
            feedbackTitle?.setTextColor(config.titleTextColor)
        }
        if (config.negativeTextColor != 0) {
            negativeButton?.setTextColor(config.negativeTextColor)
            cancelButton?.setTextColor(config.negativeTextColor)
        }
        if (config.positiveTextColor != 0) {
            positiveButton?.setTextColor(config.positiveTextColor)
            submitButton?.setTextColor(config.positiveTextColor)
        }
        if(config.positiveBackground != 0 ){
            positiveButton?.setBackgroundResource(config.positiveBackground)
            submitButton?.setBackgroundResource(config.positiveBackground)
        }
        if(config.negativeBackground != 0 ){
            negativeButton?.setBackgroundResource(config.negativeBackground)
            cancelButton?.setBackgroundResource(config.negativeBackground)
        }
        if(config.hintTextColor != 0){
            feedbackField?.setHintTextColor(config.hintTextColor)
        }
    }

    /**
     * Reads ratingBar.rating rather than the rating argument and does not check fromUser. With the
     * default threshold 3, a rating of 3.0 reaches onHighRating with true and 2.5 reaches
     * onLowRating with false, so the third argument always matches the branch taken.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (ratingBar.rating >= ratingThreshold) {
            // A high rating marks the dialog never to show again before its callback runs.
            setNeverShow(this)
            config.onHighRating?.invoke(this, ratingBar.rating, ratingBar.rating >= ratingThreshold)
        } else {
            config.onLowRating?.invoke(this, ratingBar.rating, ratingBar.rating >= ratingThreshold)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A set onPositiveClick replaces dismissal, so the dialog stays open unless that
            // callback closes it.
            R.id.dialog_rating_button_positive -> config.onPositiveClick?.invoke(this)
                    ?: dismiss()

            R.id.dialog_rating_button_negative -> {
                setNeverShow(this)
                config.onNegativeClick?.invoke(this) ?: dismiss()
            }

            R.id.dialog_rating_button_feedback_submit -> {
                setNeverShow(this)
                // Trimming drops every leading and trailing character up to and including the
                // space, so whitespace-only input counts as empty.
                val feedback = feedbackField?.text.toString().trim { it <= ' ' }
                // Empty feedback keeps the dialog open and shakes the field, and show_never is
                // already set in either case.
                if (!TextUtils.isEmpty(feedback)) {

                    config.onFeedbackSubmit?.invoke(feedback)
                    dismiss()
                } else {
                    feedbackField?.startAnimation(AnimationUtils.loadAnimation(feedbackField?.context, R.anim.shake))
                }
            }

            R.id.dialog_rating_button_feedback_cancel -> dismiss()
        }
    }

    override fun show() {
        // A minSessions of 1 shows on every call and bypasses both the counter and show_never.
        if (sessionsThreshold == 1) {
            super.show()
        } else if (!prefs.getBoolean("show_never", false)) {
            // A missing count starts at 1. With minSessions 3 and countAfterDismiss true, the
            // stored 1 becomes 2, then 3, and the third call finds 3, resets it to 1 and shows.
            val curSessions = prefs.getInt("session_count", 1)
            if (sessionsThreshold == curSessions) {
                saveSessionCount(1)
                super.show()
            } else if (sessionsThreshold > curSessions) {
                // When countAfterDismiss is false, this path leaves the count unchanged and the
                // dialog does not show.
                if (config.countAfterDismiss) {
                    saveSessionCount(curSessions + 1)
                }
            } else {
                // A stored count above the threshold counts as reached: reset to 1 and show.
                saveSessionCount(1)
                super.show()
            }
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    fun saveSessionCount(curSessions: Int) {
        val editor = prefs.edit()
        editor.putInt("session_count", curSessions)
        editor.apply()
    }

    companion object {
        @JvmStatic
        fun setNeverShow(ratingDialog: RatingDialog) {
            val editor = ratingDialog.prefs.edit()
            editor.putBoolean("show_never", true)
            editor.apply()
        }
    }

    /**
     * Mutable settings read by RatingDialog. Fields left null or 0 fall back to string resources,
     * the layout's styling or the default rating actions.
     */
    class Builder(val context: Context) {
        /**
         * Number of show() calls before the dialog appears; 1 shows on every call.
         */
        var minSessions = 1
        /**
         * Ratings at or above this value count as high.
         */
        var ratingThresholdDefault = 3
        var countAfterDismiss = true
        var titleText: String? = null
        var messageText: String? = null
        var feedbackHint: String? = null
        var feedbackTitleText: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var submitText: String? = null
        var cancelText: String? = null
        var marketUrl: String? = null
        var onHighRating: ((RatingDialog, Float, Boolean) -> Unit)? = null
        var onLowRating: ((RatingDialog, Float, Boolean) -> Unit)? = null
        var onPositiveClick: ((Dialog) -> Unit)? = null
        var onNegativeClick: ((Dialog) -> Unit)? = null
        var onFeedbackSubmit: ((String) -> Unit)? = null
        var titleTextColor: Int = 0
        var positiveTextColor: Int = 0
        var negativeTextColor: Int = 0
        @DrawableRes
        var positiveBackground: Int = 0
        @DrawableRes
        var negativeBackground: Int = 0
        var hintTextColor : Int = 0
    }
}
