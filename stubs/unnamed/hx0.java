// Replacement for the in-layout message library that AppMessage drives (not served; its classes
// kept only their shortened names): one message, shown inside a parent view for a duration.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

public final class hx0 {
    /** The text view of the message being built. */
    public static TextView a;
    /** The message's view, its duration in ms, whether it floats, its height and its parent. */
    public View a_5;
    public int a_10;
    public boolean a_9;
    public int b_3;
    public ViewGroup a_7;
    /** Its entry and exit animations. */
    public Animation a_8;
    public Animation b;
    public final Activity a_11;

    public hx0(Activity activity) {
        a_11 = activity;
    }
}
