/*
 * Singleton that keeps a list of the views currently shown and tells registered callbacks when a
 * view appears or disappears. On each frame from FrameDispatcher, its updater compares the views
 * returned by ViewScanner with the list kept from the last frame. New views are added and
 * announced, and views no longer found are dropped and announced as removed. A callback added late
 * first gets a replay of every view already shown, and the updater is detached once the last
 * callback is removed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    /**
     * Views found by the last scan, in order of first appearance; changed only inside the frame
     * callback.
     */
    private List<View> shownViews = new ArrayList();
    private List<ViewLifecycleCallback> listeners = new ArrayList();
    private FrameListener updater;
    /**
     * Scratch list reused each frame for views that were shown but are missing from the current
     * scan.
     */
    private List<View> pendingViews = new ArrayList();

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }

        return instance;
    }

    private ViewTracker() {
        this.updater = new FrameListener() {
            public final void onFrame() {
                List views = ViewScanner.scanViews();
                // Starts as all previously shown views, and each view found this frame is taken
                // out, leaving only the ones that vanished. For example, shown [A, B] and scan [B,
                // C] leave pending [A], so C is added and A removed.
                ViewTracker.this.pendingViews.clear();
                ViewTracker.this.pendingViews.addAll(ViewTracker.this.shownViews);

                int i;
                View view;
                for (i = 0; i < views.size(); ++i) {
                    view = (View) views.get(i);
                    ViewTracker.this.pendingViews.remove(view);
                    if (!ViewTracker.this.shownViews.contains(view)) {
                        ViewTracker.this.shownViews.add(view);
                        ViewTracker.this.notifyViewAdded(view);
                    }
                }

                for (i = 0; i < ViewTracker.this.pendingViews.size(); ++i) {
                    view = (View) ViewTracker.this.pendingViews.get(i);
                    ViewTracker.this.shownViews.remove(view);
                    ViewTracker.this.notifyViewRemoved(view);
                }

                ViewTracker.this.pendingViews.clear();
            }
        };
    }

    public final void addListener(final ViewLifecycleCallback callback) {
        synchronized (this) {
            this.listeners.add(callback);
        }

        // Adding the same updater again does not duplicate it, because the dispatcher keeps its
        // listeners in a set.
        FrameDispatcher.getInstance().addListener(this.updater);
        // The replay is posted, so the new callback learns of existing views after this method
        // returns.
        MainThreadPoster.post(new Task3() {
            public final void execute() {
                Iterator iterator = ViewTracker.this.shownViews.iterator();

                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    callback.onViewAdded(view);
                }

            }
        });
    }

    @MainThread
    private synchronized void notifyViewAdded(View view) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ViewLifecycleCallback callback = (ViewLifecycleCallback) iterator.next();
            callback.onViewAdded(view);
        }

    }

    @MainThread
    private synchronized void notifyViewRemoved(View view) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ViewLifecycleCallback callback = (ViewLifecycleCallback) iterator.next();
            callback.onViewRemoved(view);
        }

    }

    public final void removeListener(ViewLifecycleCallback callback) {
        synchronized (this) {
            this.listeners.remove(callback);
            // An empty list detaches the updater, so scanning stops until the next addListener.
            if (this.listeners.size() == 0) {
                FrameDispatcher.getInstance().removeListener(this.updater);
            }

        }
    }
}
