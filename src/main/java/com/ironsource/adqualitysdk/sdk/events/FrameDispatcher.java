/*
 * Process-wide singleton that calls each registered frame listener once per display frame while an
 * activity is resumed. Listener changes and dispatch are all posted to the main looper, so the
 * listener set is only touched on one thread. scheduleFrame posts one task that notifies a
 * snapshot of the listeners and then re-posts itself through a Choreographer frame callback.
 * Clearing scheduled on activity pause stops the loop at its next frame, and a resume starts it
 * again.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class FrameDispatcher {
    /**
     * True while the frame loop is running, and it keeps a second loop from starting.
     */
    private boolean scheduled;
    private Set<FrameListener> listeners = new HashSet();
    private Choreographer.FrameCallback frameCallback;
    private Handler handler;
    private static FrameDispatcher instance;
    private ActivityCallbacks lifecycleCallback;

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }

        return instance;
    }

    private FrameDispatcher() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void addListener(final FrameListener listener) {
        this.handler.post(new Task3() {
            public final void execute() {
                FrameDispatcher.this.listeners.add(listener);
                FrameDispatcher.this.scheduleFrame();
            }
        });
    }

    public final void removeListener(final FrameListener listener) {
        this.handler.post(new Task3() {
            public final void execute() {
                // Removing the last listener does not stop the loop; it keeps running each frame
                // until an activity pause clears scheduled.
                FrameDispatcher.this.listeners.remove(listener);
            }
        });
    }

    private void scheduleFrame() {
        // Starts only when no loop is running and at least one listener exists; with an empty set
        // nothing starts until a listener is added or an activity resumes.
        if (!this.scheduled && !(new HashSet(this.listeners)).isEmpty()) {
            this.scheduled = true;
            this.handler.post(new Task3() {
                public final void execute() {
                    if (FrameDispatcher.this.scheduled) {
                        Iterator iterator = (new HashSet(FrameDispatcher.this.listeners)).iterator();

                        while (iterator.hasNext()) {
                            ((FrameListener) iterator.next()).onFrame();
                        }

                        if (FrameDispatcher.this.frameCallback == null) {
                            // the frame callback re-runs this task on every frame while scheduled
                            final Task3 frameTask = this;
                            FrameDispatcher.this.frameCallback = new Choreographer.FrameCallback() {
                                public final void doFrame(long frameTimeNanos) {
                                    frameTask.run();
                                }
                            };
                        }

                        Choreographer.getInstance().postFrameCallback(FrameDispatcher.this.frameCallback);
                    } else {
                        // Dropping the callback lets the next start build a new one bound to its
                        // own task.
                        FrameDispatcher.this.frameCallback = null;
                    }

                }
            });
        }

    }

    public final void registerLifecycle() {
        this.handler.post(new Task3() {
            public final void execute() {
                // The null check means repeated calls register with the lifecycle registry only
                // once.
                if (FrameDispatcher.this.lifecycleCallback == null) {
                    FrameDispatcher.this.lifecycleCallback = new ActivityCallbacks() {
                        public final void onResumed(Activity activity) {
                            FrameDispatcher.this.scheduleFrame();
                        }

                        public final void onPaused(Activity activity) {
                            FrameDispatcher.this.scheduled = false;
                        }
                    };
                    LifecycleRegistry.getInstance().register(FrameDispatcher.this.lifecycleCallback);
                    FrameDispatcher.this.scheduleFrame();
                }

            }
        });
    }
}
