package unnamed

import android.graphics.drawable.Drawable

/** Backgrounds of a TemplateView: the whole ad (also named background) and its call to action. */
class TemplateStyle {
    var mainBackground: Drawable? = null
    var background: Drawable? by ::mainBackground
    var callToActionBackground: Drawable? = null
}
