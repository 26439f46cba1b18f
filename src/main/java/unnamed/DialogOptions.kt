package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** How the recommended-apps list looks: the background of each row's call-to-action button. */
class DialogOptions(val buttonBackground: Drawable?) {

    class Builder(val context: Context) {
        private var buttonBackground: Drawable? = null

        fun setButtonBackground(background: Drawable?): Builder {
            buttonBackground = background
            return this
        }

        fun build() = DialogOptions(buttonBackground)
    }
}
