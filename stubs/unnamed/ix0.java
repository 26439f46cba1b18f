// Replacement for the in-layout message library that AppMessage drives (not served): the queue
// of one activity's messages, shown one after another, and dropped when the activity goes.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.WeakHashMap;

public final class ix0 {
    public static WeakHashMap<Activity, ix0> a_5;
    public static b a;
    public final Queue<hx0> a_6 = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private hx0 showing;

    /** Shows the next queued message unless one is on screen; it leaves after its duration. */
    public void c() {
        if (showing != null || a_6.isEmpty()) return;
        final hx0 msg = a_6.poll();
        showing = msg;
        if (msg.a_5.getParent() == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    msg.b_3 == Integer.MIN_VALUE ? ViewGroup.LayoutParams.WRAP_CONTENT : msg.b_3);
            msg.a_7.addView(msg.a_5, params);
        }
        msg.a_5.startAnimation(msg.a_8);
        handler.postDelayed(() -> {
            msg.a_5.startAnimation(msg.b);
            msg.a_7.removeView(msg.a_5);
            showing = null;
            c();
        }, msg.a_10);
    }

    /** Drops an activity's queue once the activity is destroyed. */
    public static final class b implements Application.ActivityLifecycleCallbacks {
        public Reference<Application> a;

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ix0.class) {
                ix0 manager = a_5 == null ? null : a_5.remove(activity);
                if (manager != null) {
                    manager.a_6.clear();
                    manager.handler.removeCallbacksAndMessages(null);
                }
            }
        }

        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    }
}
