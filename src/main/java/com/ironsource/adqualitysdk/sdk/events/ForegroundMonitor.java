/*
 * Turns raw activity lifecycle events into debounced foreground and background events for one
 * listener. A pause is not reported at once but posted to a main-thread handler with a 500 ms
 * delay. A create, start or resume in that window cancels it, so moving between the app's
 * activities reports nothing. A resume is reported only after a pause was actually delivered. The
 * constructor registers with the shared lifecycle registry, and release unregisters and drops
 * pending work.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ForegroundMonitor {
    private ForegroundListener listener;
    private ActivityStateListener lifecycleCallbacks;
    private Handler handler;
    /**
     * Set only when a delayed pause fires, and it gates resume notifications.
     */
    private boolean paused = false;

    public ForegroundMonitor(final ForegroundListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacks() {
            public final void onActivityResumed(Activity activity) {
                ForegroundMonitor.this.notifyResumed(activity);
            }

            public final void onActivityPaused(Activity activity) {
                ForegroundMonitor.this.schedulePause(activity);
            }

            public final void onActivityStopped(Activity activity) {
            }

            public final void onActivityStarted(Activity activity) {
                ForegroundMonitor.this.cancelPending();
            }

            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public final void onActivityDestroyed(Activity activity) {
            }

            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ForegroundMonitor.this.cancelPending();
            }
        };
        LifecycleRegistry.getInstance().register(this.lifecycleCallbacks);
    }

    public final void release() {
        // Clears a pending pause first so it cannot fire after release.
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            LifecycleRegistry.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }

    }

    private void cancelPending() {
        this.handler.removeCallbacksAndMessages(null);
    }

    private void schedulePause(final Activity activity) {
        this.handler.postDelayed(new Task3() {
            public final void execute() {
                ForegroundMonitor.this.paused = true;
                if (ForegroundMonitor.this.listener != null) {
                    ForegroundMonitor.this.listener.onPaused(activity);
                }

            }
        }, 500L);
    }

    private void notifyResumed(Activity activity) {
        if (this.paused) {
            this.paused = false;
            if (this.listener != null) {
                this.listener.onResumed(activity);
            }
        }

        // Runs on every resume, even when no resume was reported, so a pause scheduled by the
        // previous activity never fires.
        this.handler.removeCallbacksAndMessages(null);
    }
}
