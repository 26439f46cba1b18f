/*
 * Builds a tappable card-style button entirely in code. The constructor copies styled XML
 * attributes into private fields, then buildLayout nests a CardView, a background frame, a hidden
 * overlay, a ProgressBar and an icon-space-text row or column. Those fields stay the configuration
 * that the views are built from, and the public setters later change the child views directly. If
 * buildLayout fails, the views stay null and the null-safe setters do nothing. Checked and enabled
 * states change the background, icon tint and text color together, and a looping icon bounce
 * follows the attach and detach lifecycle.
 */
package com.garlevan.statussaver.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.garlevan.whatsapp.statussaver.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import unnamed.AppUtils
import unnamed.ButtonLayoutListener
import unnamed.CommonUtils

/**
 * Meant to be created with an AttributeSet, as when inflated from XML. When attrs is null no
 * attribute is read and every field keeps its declared default.
 */
class TapableButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * The outermost child of this layout, exposed so callers can reach the card itself.
     */
    var cardView: CardView? = null

    /**
     * Its background is the single visible record of the checked, unchecked or disabled state,
     * because no boolean state field is kept.
     */
    private var contentFrame: FrameLayout? = null
    private var overlayFrame: FrameLayout? = null
    private var progressBar: ProgressBar? = null
    /**
     * Exposed padded container; its gravity and padding come from contentGravity and
     * contentPadding.
     */
    var contentLayout: LinearLayout? = null

    // Attributes
    private var iconSize = 0
    private var iconDrawable: Drawable? = null
    private var iconView: ImageView? = null
    private var label: String? = null
    private var textView: TextView? = null
    /**
     * Holds the attribute value. buildLayout inverts it for the inner layout, so VERTICAL lays the
     * icon beside the text.
     */
    private var orientation = 0
    private var useCompatPadding = true
    private var textSize = 0f
    private var textStyle = 0
    private var checkedTextColor = 0
    private var topMargin = 0
    private var bottomMargin = 0
    private var leftMargin = 0
    private var rightMargin = 0
    var reserved= 0
    private var contentPadding = 0
    /**
     * Wrapped in a ColorDrawable for the unchecked background. The default 0 is a fully
     * transparent color int.
     */
    private var uncheckedColor = 0
    private var initialEnabled = true

    private var cornerRadius = 0f
    private var cardElevation = 0f
    private var maxCardElevation = 0f
    private var progressColor = Color.WHITE
    private var progressSize = 0
    /**
     * Assigned directly as the ProgressBar's visibility, so the attribute must hold one of the
     * View visibility constants.
     */
    private var progressVisibility = View.GONE

    private var contentGravity = Gravity.CENTER
    private var animateIcon = false
    /**
     * A non-null value means a bounce is running. onAttachedToWindow checks it so a second
     * animation is not started on top.
     */
    private var iconAnimation: YoYo.YoYoString? = null

    /**
     * The same drawable is shared by contentFrame and overlayFrame. When it is null, the checked
     * state shows no background.
     */
    private var checkedBackground: Drawable? = null
    private var checkedIconTint = Color.WHITE
    private var cardBackgroundColor = 0

    init {
        CoroutineScope(Dispatchers.Main)
        // Indices refer to the entries of R.styleable.TapableButton
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TapableButton)
        // The finally block recycles the TypedArray even if a read throws, so every read has to
        // stay inside this block.
        try {
            if (attrs != null) {
                // The field is replaced only when the attribute is present, so it otherwise stays
                // null.
                if (typedArray.hasValue(0)) {
                    checkedBackground = typedArray.getDrawable(0)
                }
                cardBackgroundColor = typedArray.getColor(1, 0)
                cornerRadius = typedArray.getDimension(4, 0f)

                maxCardElevation = typedArray.getDimension(16, 0f)


                cardElevation = typedArray.getDimension(6, 0f)


                orientation = typedArray.getInt(17, LinearLayout.VERTICAL)

                progressColor = typedArray.getColor(
                    20,
                    ContextCompat.getColor(context, R.color.indeterminateColorWhite)
                )
                // Any non-positive size is later treated as WRAP_CONTENT by buildLayout.
                progressSize = typedArray.getDimensionPixelSize(
                    21,
                    AppUtils.dpToPx(context, 0f)
                )
                progressVisibility = typedArray.getInt(22, View.GONE)

                contentPadding = typedArray.getDimensionPixelSize(
                    18,
                    AppUtils.dpToPx(context, 0f)
                )

                typedArray.getDimensionPixelSize(
                    15,
                    AppUtils.dpToPx(context, 10f)
                )

                topMargin = typedArray.getDimensionPixelSize(
                    28,
                    AppUtils.dpToPx(context, 0f)
                )
                leftMargin = typedArray.getDimensionPixelSize(
                    14,
                    AppUtils.dpToPx(context, 0f)
                )
                rightMargin = typedArray.getDimensionPixelSize(
                    23,
                    AppUtils.dpToPx(context, 0f)
                )
                bottomMargin = typedArray.getDimensionPixelSize(
                    2,
                    AppUtils.dpToPx(context, 0f)
                )

                typedArray.getBoolean(3, true)

                animateIcon = typedArray.getBoolean(10, false)

                // Text properties
                label = typedArray.getString(24)
                checkedTextColor = typedArray.getColor(25, Color.WHITE)
                // For example, 42 px at scaledDensity 3.0 becomes 14, which then shows as 14sp.
                textSize = typedArray.getDimension(
                    26,
                    resources.getDimension(R.dimen._14sdp)
                )
                // Dividing by the scaled density turns the pixel dimension into the number later
                // passed to TextView.setTextSize, which reads it as sp.
                textSize = textSize / resources.displayMetrics.scaledDensity

                textStyle = typedArray.getInt(27, 0)


                // Raw Gravity flags applied to both contentLayout and the inner icon/text layout.
                contentGravity = typedArray.getInt(8, Gravity.CENTER)


                if (typedArray.hasValue(9)) {
                    iconDrawable = typedArray.getDrawable(9)
                }
                iconSize = typedArray.getDimensionPixelSize(
                    12,
                    120
                )

                typedArray.getBoolean(30, true)
                initialEnabled = typedArray.getBoolean(7, true)

                uncheckedColor = typedArray.getColor(5, 0)

                // checkedIconTint keeps its white default unless this attribute is set.
                if (typedArray.hasValue(13)) {
                    checkedIconTint =
                        typedArray.getColor(13, Color.WHITE)
                }
                // This reads the same index again and replaces the earlier value. When the
                // attribute is unset, iconSize becomes WRAP_CONTENT, so the icon takes its
                // drawable's size.
                iconSize = typedArray.getDimensionPixelSize(
                    12,
                    LayoutParams.WRAP_CONTENT
                )
                // When attrs is present, this replaces the field's true default with false unless
                // the attribute sets it.
                useCompatPadding = typedArray.getBoolean(29, false)
                typedArray.getInt(19, 0)
            }
        } finally {
            typedArray.recycle()
        }

        // Any exception while building views is printed and swallowed. The button is still
        // constructed, but some child views may remain null.
        try {
            buildLayout(context)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }

    }

    /**
     * Switches between two looks. Checked restores checkedBackground, checkedIconTint and
     * checkedTextColor. Unchecked uses uncheckedColor plus the app's icon and text tint colors.
     */
    private fun setCheckMark(isChecked: Boolean) {
        // 1. Background color change
        contentFrame?.background = if (isChecked) checkedBackground else ColorDrawable(uncheckedColor)

        // 2. Icon tint change
        setIconTint(
            if (isChecked) checkedIconTint
            else ContextCompat.getColor(context, R.color.iconTintColor)
        )

        // 3. Text color change
        textView?.setTextColor(
            if (isChecked) checkedTextColor
            else ContextCompat.getColor(context, R.color.textTintColor)
        )

        // requestFocus has an effect only while this view is focusable, which setHasEnabled
        // decides.
        requestFocus()
        invalidate()
    }

    /**
     * Turns clickability, focusability and enabled state on or off together, then reuses
     * setCheckMark for the matching colors.
     */
    private fun setHasEnabled(isActive: Boolean){
        isClickable = isActive
        isFocusable = isActive
        isEnabled = isActive

        setCheckMark(isActive)
        // This runs after setCheckMark, so this background is the one that remains. For example, a
        // disabled button ends up LTGRAY rather than uncheckedColor.
        contentFrame?.background = if (isActive) checkedBackground else ColorDrawable(Color.LTGRAY)
    }

    /**
     * Starts an endlessly repeating (repeat -1) 700 ms Bounce and keeps its handle. It does
     * nothing for false or a missing icon view, and library exceptions are printed and ignored.
     */
    private fun setIconAnimate(isHave: Boolean){
        if(isHave && iconView != null){
            try {
                iconAnimation = YoYo.with(Techniques.Bounce)
                    .duration(700)
                    .repeat(-1)
                    .playOn(iconView!!)
            }catch (ex : Throwable){
                ex.printStackTrace()
            }

        }
    }

    /**
     * Restarts the animation after a detach has cleared the handle. The null check keeps the
     * bounce started by buildLayout from being doubled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (iconAnimation == null) {
            setIconAnimate(animateIcon)
        }
    }

    /**
     * Stops the animation and clears the handle before detaching, so the next attach starts a
     * fresh one.
     */
    override fun onDetachedFromWindow() {
        iconAnimation?.stop(true)
        iconAnimation = null
        super.onDetachedFromWindow()
    }

    /**
     * Expects the attribute fields to be filled already, since every child reads them. Calling it
     * more than once would add another card and another layout listener. It finishes by applying
     * initialEnabled and animateIcon.
     */
    fun buildLayout(context: Context) {
        val observer = viewTreeObserver
        // The listener is registered on this button before any child exists, so it also sees the
        // first layout pass.
        observer.addOnGlobalLayoutListener(ButtonLayoutListener(this))
        // CardView setup
        cardView = CardView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setCardBackgroundColor(this@TapableButton.cardBackgroundColor)
            cardElevation = this@TapableButton.cardElevation
            maxCardElevation = this@TapableButton.maxCardElevation
            useCompatPadding = this@TapableButton.useCompatPadding
            radius = cornerRadius

            // Content frame for background and overlay
            contentFrame = FrameLayout(context).apply {
                background = checkedBackground

                CommonUtils.setSelectableBackground(this)

                // Overlay for progress
                overlayFrame = FrameLayout(context).apply {
                    visibility  = View.GONE
                    background = checkedBackground
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                }.also { addView(it) }

                // Progress
                progressBar = ProgressBar(context).apply {
                    visibility = progressVisibility
                    // MULTIPLY scales each spinner pixel by progressColor, so a white spinner
                    // takes exactly that color.
                    indeterminateDrawable.setColorFilter(
                        progressColor,
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    // For example, 48 px gives a 48×48 bar, while 0 gives WRAP_CONTENT in both
                    // directions.
                    val progressSizeFinal = if (progressSize > 0) progressSize else LayoutParams.WRAP_CONTENT
                    layoutParams = FrameLayout.LayoutParams(progressSizeFinal, progressSizeFinal).apply {
                        leftMargin = context.resources.getDimensionPixelSize(R.dimen._10sdp)
                        rightMargin = context.resources.getDimensionPixelSize(R.dimen._10sdp)
                        topMargin = context.resources.getDimensionPixelSize(R.dimen._5sdp)
                        bottomMargin = context.resources.getDimensionPixelSize(R.dimen._5sdp)

                        // No horizontal flag is set, so FrameLayout places the bar at the start
                        // edge, inset by the 10sdp margin.
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.also { addView(it) }

                // ButtonView for button contents
                contentLayout = LinearLayout(context).apply {
                    layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    gravity = contentGravity
                    CommonUtils.setSelectableBackground(this)
                    setPadding(contentPadding, contentPadding, contentPadding, contentPadding)

                    val containerLayout = LinearLayout(context).apply {
                        // An attribute value of VERTICAL gives a horizontal row with the icon left
                        // of the text. Any other value gives a column with the icon above the
                        // text.
                        orientation =
                            if (this@TapableButton.orientation == LinearLayout.VERTICAL)
                                LinearLayout.HORIZONTAL
                            else
                                LinearLayout.VERTICAL
                        gravity = contentGravity
                        // The margin fields apply to this inner layout, not to the card or the
                        // frame.
                        val internalLayoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = this@TapableButton.topMargin
                            bottomMargin = this@TapableButton.bottomMargin
                            leftMargin = this@TapableButton.leftMargin
                            rightMargin = this@TapableButton.rightMargin
                        }
                        layoutParams = internalLayoutParams

                        iconView = ImageView(context).apply {
                            layoutParams = LayoutParams(iconSize, iconSize)
                            visibility = View.GONE
                            // The icon becomes visible only when a drawable was supplied. setIcon
                            // can reveal it later.
                            iconDrawable?.let { drawable ->
                                setImageDrawable(drawable)
                                visibility = View.VISIBLE
                            }
                        }.also { addView(it, 0) }
                        // Add a space between icon and text

                        val spaceView = Space(context).apply {
                            // Space için LayoutParams kullanıyoruz
                            layoutParams =
                                if (this@TapableButton.orientation == LinearLayout.VERTICAL) {
                                    // Yatay orientation için yatay boşluk (width)
                                    LayoutParams(
                                        15,  // sdp kullanın
                                        LayoutParams.WRAP_CONTENT
                                    )
                                } else {
                                    // Dikey orientation için dikey boşluk (height)
                                    LayoutParams(
                                        LayoutParams.WRAP_CONTENT,
                                        15   // sdp kullanın
                                    )
                                }

                            // Eğer metin veya ikon görünür değilse boşluğa gerek yok
                            if (label == null || iconDrawable == null) {
                                visibility = View.GONE
                            }
                        }
                        // The fixed indices 0, 1 and 2 keep the order icon, space, text in either
                        // orientation.
                        addView(spaceView, 1)

                        textView = TextView(context).apply {
                            layoutParams =
                                LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                            // With a null label this sets the text "null", but the view is hidden
                            // just below in that case.
                            text = label.toString()
                            // The value was converted to sp in init, and this single-argument
                            // setter reads it as sp.
                            setTextSize(this@TapableButton.textSize)
                            setTextColor(checkedTextColor)
                            setTypeface(null, textStyle)
                            if (label == null) {
                                visibility = View.GONE
                            }
                        }.also { addView(it, 2) }

                    }.also { addView(it) }
                }.also { addView(it) }
            }.also { addView(it) }
        }.also { addView(it) }
        // Both calls come last so they act on the finished views. The state is applied once here,
        // and later changes come through setCheck or setEnableButton.
        setHasEnabled(initialEnabled)
        setIconAnimate(animateIcon)
    }

    /**
     * Only GONE is switched to VISIBLE, so an icon hidden with setIconVisible(false) stays
     * INVISIBLE.
     */
    fun setIcon(resource: Int) {
        iconView?.let {
            it.setImageResource(resource)
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rasterizes the current icon drawable and passes it with the colors to
     * AppUtils.applyGradientMask. The returned bitmap then replaces the drawable, so a repeated
     * call works on the already masked image. A missing drawable throws inside the try, and the
     * icon is left unchanged.
     */
    fun setIconFilterColor(colors : IntArray){
        try {
            if(iconView == null && iconView == null){
                return
            }

            val applyGradientMask = AppUtils.applyGradientMask(
                this.iconView!!.drawable.toBitmap(),
                colors)

            val bitmapDrawable: BitmapDrawable =
                applyGradientMask.toDrawable(this.resources)
            this.iconView?.setImageDrawable(bitmapDrawable)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Set icon size in pixels
     * @param size Size in pixels
     */
    fun setIconSize(size: Float) {
        // The float is truncated and the icon made square. For example, 47.9 gives a 47×47 px
        // icon.
        iconView?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = size.toInt()
            layoutParams.height = layoutParams.width
            it.layoutParams = layoutParams
        }
    }

    /**
     * Set button text
     * @param text Button text
     */
    fun setText(text: String) {
        // Keeping label in sync makes getText return the new text. Visibility is not changed, so a
        // text view hidden because the label was null at build time stays hidden.
        this.label = text
        textView?.text = text
    }

    /**
     * Converts the given dp value with the display density and applies it as text size
     * @param textSizeInSp text size in dp
     */
    fun setTextSize(textSizeInSp: Int) {
        textView?.let {
            // The value is scaled as dp and then passed to setTextSize as pixels. For example,
            // 14 at density 2.0 yields 28 px, so the text shows at 14dp.
            val scaledSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textSizeInSp.toFloat(),
                context.resources.displayMetrics
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize)
        }
    }

    /**
     * Resolves the string resource and stores it as label, like the String overload.
     */
    fun setText(@StringRes size: Int) {
        this.label = resources.getString(size)
        textView?.text = label.toString()
    }

    /**
     * Unlike the Int overload, the value goes straight to TextView.setTextSize as sp. For example,
     * 14f gives 14sp, while 14 gives 14dp.
     */
    fun setTextSize(textSizeSp: Float) {
        textView?.let {
            it.setTextSize(textSizeSp)
        }
    }

    /**
     * Set icon tint color
     * @param color Color
     */
    private fun setIconTint(@ColorInt color: Int) {
        // Uses the same MULTIPLY mode as the progress bar, so the icon is tinted, not painted
        // over.
        iconView?.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
    }


    /**
     * Show the progress indicator
     */
    fun showProgress() {
        // Only the bar's visibility changes. overlayFrame and the content stay as they are.
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Hide the progress indicator
     */
    fun hideProgress() {
        progressBar?.visibility = View.GONE
    }


    /**
     * Returns "null" when no label was ever set, because label.toString() is used.
     */
    fun getText(): String {
        return label.toString()
    }

    /**
     * Changes only the colors and background. Clickability and enabled state are left alone.
     */
    fun setCheck(checked: Boolean) {
        setCheckMark(checked)
    }

    fun setEnableButton(enable: Boolean){
        setHasEnabled(enable)
    }

    fun setIconVisible(visible: Boolean){
        // INVISIBLE keeps the icon's space, so the text does not shift when the icon is hidden.
        this.iconView?.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    fun setTextColor(@ColorInt color: Int) {
        this.textView?.setTextColor(color)
    }

    /**
     * Takes a raw View visibility constant, so GONE is possible here, unlike setTextVisible.
     */
    fun setTextVisibility(visibility : Int){
        this.textView?.visibility = visibility
    }

    fun setTextVisible(visible: Boolean){
        this.textView?.visibility = if(visible) View.VISIBLE else View.INVISIBLE;
    }

    /**
     * This Boolean overload maps false to INVISIBLE, so the button keeps its layout space, and
     * then calls the View visibility setter.
     */
    fun setVisibility(visibility: Boolean){
        setVisibility(if(visibility)View.VISIBLE else View.INVISIBLE)
    }

}
