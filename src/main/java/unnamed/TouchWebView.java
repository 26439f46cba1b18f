/*
 * A WebView that runs the normal click and touch handling but always reports events as not
 * handled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchWebView extends WebView {
    public TouchWebView(Context context) {
        super(context, null);
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean performClick() {
        super.performClick();
        return false;
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // Returning false on a down event keeps the parent from targeting this view for the rest
        // of that gesture.
        return false;
    }
}
