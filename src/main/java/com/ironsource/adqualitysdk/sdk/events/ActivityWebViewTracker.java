/*
 * Watches the lifecycle of activities whose class matches a name given in a JSON configuration,
 * forwards each callback for those activities to a delegate listener, and reports an event for
 * each matching activity it sees resumed. The constructor parses the JSON into a TrackerConfig,
 * resolves the class and registers with the ActivityTracker singleton, which then calls the
 * lifecycle methods. Each lifecycle method wraps its work in a task that dispatch either runs at
 * once or posts. Inside each task, shouldDispatch filters the activity, and the four instance
 * flags carry state between callbacks, including through a saved Bundle when an activity is
 * recreated. The base class also receives the web views found in a matching activity and its
 * content view, and is told to detach an activity when that activity finishes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks web views inside activities of a configured class and forwards the
 * activity lifecycle events of those activities to a delegate listener.
 */
public final class ActivityWebViewTracker extends BaseTracker implements ActivityStateListener {

    /**
     * Static counters that many methods step and store modulo 128, so with their non-negative
     * start values they stay in 0..127; the parity of the stepped value picks which branch a
     * method takes.
     */
    private static int opCounter = 1;
    private static long cipherKey;
    private static int opIndex;
    // Bundle key under which the started flag survives an activity recreation.
    private static String stateKey;
    /**
     * True once an event has been reported for the current activity; it is saved into the
     * instance-state Bundle and read back on recreation, so a recreated activity reports a
     * restored event instead of a first one.
     */
    private boolean started = false;
    /**
     * Set when a matching activity is resumed, or when it is recreated with started already true;
     * onActivityStopped and onActivityDestroyed need it before they detach.
     */
    private boolean resumed = false;
    /**
     * Set when instance state is saved and cleared on resume, so a stop that follows a state save
     * does not detach the activity.
     */
    private boolean paused = false;
    /**
     * Marks that the activity was just rebuilt from a non-null Bundle, which forces the next
     * resume to report even though started is already true; the resume clears it.
     */
    private boolean stateSaved = false;
    /**
     * Activity class resolved from the configured name; it stays null when the lookup fails, and
     * then isTrackedActivity rejects every activity.
     */
    private Class targetClass;
    /**
     * Receiver of every forwarded lifecycle callback; the tasks call it without a null check, so
     * it must be set before a matching activity sends events.
     */
    private ActivityStateListener delegate;
    private TrackerConfig config;

    static {
        // The key must be set before decodeString runs, because decoding mixes cipherKey into
        // every character, including the one used for stateKey.
        initCipherKey();
        stateKey = decodeString("",
                Gravity.getAbsoluteGravity(0, 0) + 1).intern();
        int next = opCounter + 109;
        opIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Construction does the full setup, so a new tracker is registered for callbacks as soon as
     * the constructor returns, unless the configured class cannot be found.
     */
    public ActivityWebViewTracker(JSONObject json) {
        configure(json);
    }

    /**
     * Builds the configuration, hands it to the base class, resolves the target class and
     * registers; a later call replaces the stored config and registers again.
     */
    public final void configure(JSONObject json) {
        TrackerConfig trackerConfig = new TrackerConfig(json);
        applyConfig(trackerConfig);
        // The config is stored before the class lookup so that the warning in the catch block can
        // read the class name from this.config.
        this.config = trackerConfig;
        try {
            // Class.forName throws ClassNotFoundException for an unknown or empty name, which goes
            // to the catch block below.
            this.targetClass = Class.forName(TrackerConfig.getClassName(trackerConfig));
            registerTracker();
        } catch (ClassNotFoundException e) {
            // The warning joins decoded text, the configured class name, more decoded text and the
            // exception message; the return skips registration, so this tracker then gets no
            // lifecycle callbacks at all.
            AdQualityLogger.logWarning(decodeString("",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern(),
                    new StringBuilder()
                    .append(decodeString("",
                    -(byte) KeyEvent.getModifierMetaStateMask()).intern()).append(TrackerConfig.getClassName(this.config))
                    .append(decodeString("", 1 - View.MeasureSpec.getMode(0)).intern())
                    .append(e.getLocalizedMessage()).toString());
            return;
        }
        int next = opCounter + 41;
        opIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Adds this tracker to the ActivityTracker singleton, the source of the lifecycle callbacks
     * below; unregister removes it again.
     */
    private void registerTracker() {
        int next = opIndex + 125;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 4 : 60) != 60) {
            ActivityTracker.getInstance().register(this);
            try {
                int trap = 5 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ActivityTracker.getInstance().register(this);
        }
        int after = opIndex + 55;
        opCounter = after % 128;
        int parity = after % 2;
    }

    @Override
    public final WebViewBridge createProvider() {
        DefaultTrackerProvider provider = new DefaultTrackerProvider();
        int next = opIndex + 7;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return provider;
        }
        try {
            int trap = 79 / 0;
            return provider;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the listener that every matching lifecycle callback is forwarded to; unregister
     * passes null here.
     */
    public final void setDelegate(ActivityStateListener listener) {
        int next = opIndex + 109;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 48 : 59;
        this.delegate = listener;
        if (marker == 59) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decides whether callbacks for this activity are forwarded. When the config's enabled flag is
     * false, subclasses match as well: with target BaseActivity and an activity of class
     * MainActivity extends BaseActivity, isAssignableFrom gives true. When the flag is true, only
     * the exact class matches, so the same activity gives false.
     */
    private boolean isTrackedActivity(Activity activity) {
        Class activityClass = activity.getClass();
        // With no resolved class (failed lookup) nothing is tracked.
        if ((this.targetClass != null ? 0 : 1) != 0) {
            return false;
        }
        int next = opCounter + 67;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 93 : 10) != 93) {
            // Flag false: matching uses isAssignableFrom, which also accepts the class itself and
            // its subclasses.
            if (!TrackerConfig.isEnabled(this.config)) {
                return this.targetClass.isAssignableFrom(activityClass);
            }
        } else {
            boolean enabled = TrackerConfig.isEnabled(this.config);
            try {
                int trap = 99 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!enabled) {
                return this.targetClass.isAssignableFrom(activityClass);
            }
        }
        int after = opCounter + 17;
        opIndex = after % 128;
        if (after % 2 == 0) {
            // Flag true: matching uses equals on the runtime class only.
            return this.targetClass.equals(activityClass);
        }
        this.targetClass.equals(activityClass);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports one event for the activity through the base class. On the first report the path that
     * returns normally marks the tracker started and sends a plain event; once started is true,
     * the event goes out with a JSON payload that sets EventKeys.RESTORED to true, as happens
     * after recreation from a saved Bundle.
     */
    public final void reportActivityEvent(Activity activity, String tag) {
        int seed = opIndex;
        int next = seed + 55;
        opCounter = next % 128;
        checked: {
            if ((next % 2 == 0 ? 11 : 80) != 11) {
                // Already started: skip the first-time branch and send the restored payload below.
                if (this.started) {
                    break checked;
                }
            } else {
                boolean wasStarted = this.started;
                int marker;
                try {
                    int trap = 67 / 0;
                    marker = !wasStarted ? 38 : 72;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 72) {
                    break checked;
                }
            }
            seed += 63;
            opCounter = seed % 128;
            if (seed % 2 == 0) {
                this.started = false;
            } else {
                this.started = true;
            }
            // The tracker is marked started before the event is sent, so a later resume of the
            // same tracker takes the restored branch.
            super.reportEvent(activity, tag);
            return;
        }
        // The payload holds only the RESTORED flag.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.RESTORED, true);
        } catch (JSONException e) {
            // If the put fails, a warning is logged and the event is still sent with the payload
            // built so far.
            AdQualityLogger.logWarning(decodeString("",
                    KeyEvent.keyCodeFromString("") + 1).intern(),
                    new StringBuilder()
                    .append(decodeString("",
                    1 - (android.os.Process.myPid() >> 22)).intern()).append(e.getLocalizedMessage()).toString());
        }
        super.reportEventWithData(jSONObject, activity, tag);
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                // Each task checks matching when it runs, so a posted task uses targetClass and
                // config as they are at that time.
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityCreated(activity, bundle);
                    ActivityWebViewTracker.defaultFlag();
                    // Cleared for every matching creation; it is raised again below only for a
                    // recreated, already started activity.
                    ActivityWebViewTracker.setResumed(tracker, false);
                    if (bundle != null) {
                        // A Bundle that never stored the key yields false from getBoolean, so such
                        // an activity counts as not started.
                        ActivityWebViewTracker.setStarted(tracker, bundle.getBoolean(ActivityWebViewTracker.getStateKey()));
                        if (ActivityWebViewTracker.isStarted(tracker)) {
                            ActivityWebViewTracker.setResumed(tracker, true);
                        }
                        // The return keeps the no-Bundle reset below from overwriting the restored
                        // started flag.
                        ActivityWebViewTracker.setStateSaved(tracker, true);
                        return;
                    }
                    // Reached only when there was no saved state, so the next resume reports as a
                    // first event.
                    ActivityWebViewTracker.setStarted(tracker, false);
                }
            }
        });
        int next = opIndex + 73;
        opCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityStarted(activity);
                }
            }
        });
        int next = opCounter + 25;
        opIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityResumed(activity);
                    ActivityWebViewTracker.setPaused(tracker, false);
                    ActivityWebViewTracker.setResumed(tracker, true);
                    // An activity that is already finishing never reports, even on its first
                    // resume.
                    if ((!ActivityWebViewTracker.isStarted(tracker) || ActivityWebViewTracker.isStateSaved(tracker))
                            && !activity.isFinishing()) {
                        tracker.reportActivityEvent(activity, ActivityWebViewTracker.getActivityTag(activity));
                    }
                    // Cleared after every matching resume, so saved state forces at most one
                    // report.
                    ActivityWebViewTracker.setStateSaved(tracker, false);
                }
            }
        });
        int next = opIndex + 9;
        opCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityPaused(activity);
                }
            }
        });
        int next = opIndex + 51;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 32 : 88) != 88) {
            try {
                int trap = 88 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivitySaveInstanceState(activity, bundle);
                    if (bundle != null) {
                        // Written under stateKey, the same key that onActivityCreated reads with
                        // getStateKey.
                        bundle.putBoolean(ActivityWebViewTracker.getStateKey(), ActivityWebViewTracker.isStarted(tracker));
                    }
                    // Raising paused here keeps onActivityStopped from detaching an activity whose
                    // state was just saved.
                    ActivityWebViewTracker.setPaused(tracker, true);
                }
            }
        });
        int next = opCounter + 101;
        opIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityStopped(activity);
                    // Example: resume, then finish, then stop gives resumed=true, paused=false and
                    // isFinishing()=true, so it detaches. If state was saved between resume and
                    // stop, paused is true and detaching is left to onActivityDestroyed.
                    if (ActivityWebViewTracker.isResumed(tracker) && !ActivityWebViewTracker.isPaused(tracker)
                            && activity.isFinishing()) {
                        tracker.detachFromActivity(activity);
                    }
                }
            }
        });
        int next = opCounter + 81;
        opIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityDestroyed(activity);
                    // Rotation destroys an activity without finishing it, so isFinishing() is
                    // false and no detach happens during recreation.
                    if (ActivityWebViewTracker.isResumed(tracker) && ActivityWebViewTracker.isStarted(tracker)
                            && activity.isFinishing()) {
                        tracker.detachFromActivity(activity);
                    }
                }
            }
        });
        int next = opCounter + 109;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 26 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityEntered(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityEntered(activity);
                }
            }
        });
        int next = opCounter + 45;
        opIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivityExited(final Activity activity) {
        final ActivityWebViewTracker tracker = this;
        dispatch(new BaseTask() {
            @Override
            public final void execute() {
                if (ActivityWebViewTracker.shouldDispatch(tracker, activity)) {
                    ActivityWebViewTracker.listenerOf(tracker).onActivityExited(activity);
                }
            }
        });
        int next = opCounter + 65;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 80 : 50) == 50) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Plain read of the delegate; the value may be null after unregister.
     */
    private ActivityStateListener getListener() {
        int seed = opIndex;
        int next = seed + 85;
        opCounter = next % 128;
        int parity = next % 2;
        ActivityStateListener activityStateListener = this.delegate;
        int after = seed + 15;
        opCounter = after % 128;
        int afterParity = after % 2;
        return activityStateListener;
    }

    /**
     * Clears the base-class callback and the delegate, then leaves the ActivityTracker singleton,
     * so no new lifecycle callbacks reach this tracker.
     */
    public final void unregister() {
        int next = opIndex + 121;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 42 : 50) != 42) {
            setCallback(null);
            setDelegate(null);
            ActivityTracker.getInstance().unregister(this);
        } else {
            setCallback(null);
            setDelegate(null);
            ActivityTracker.getInstance().unregister(this);
            try {
                int trap = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = opCounter + 95;
        opIndex = after % 128;
        int parity = after % 2;
    }

    @Override
    public final void collectWebViews(Object target, List list) {
        int next = opIndex + 49;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 1 : 0;
        collectWebViewsFrom((Activity) target, list);
        if (marker != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void reportEvent(Object target, String tag) {
        int next = opCounter + 99;
        opIndex = next % 128;
        int parity = next % 2;
        reportActivityEvent((Activity) target, tag);
        int after = opIndex + 11;
        opCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Searches the activity's views for WebView instances. The search passes the configured
     * priority and title, the excludedViews list of the config and fixed false/false/null options,
     * and it adds the results to the given list.
     */
    private void collectWebViewsFrom(Activity activity, List<WebView> list) {
        int next = opIndex + 73;
        opCounter = next % 128;
        int parity = next % 2;
        ViewFinder.findViewsInActivity(activity, WebView.class, TrackerConfig.getPriority(this.config), TrackerConfig.getTitle(this.config), false, false, null, this.config.excludedViews, list);
        int after = opIndex + 7;
        opCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final View getContentView(Object target) {
        int next = opIndex + 69;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        Activity activity = (Activity) target;
        if (marker == 1) {
            View view = findContentView(activity);
            int after = opIndex + 65;
            opCounter = after % 128;
            if ((after % 2 == 0 ? 43 : 94) != 94) {
                try {
                    int trap = 84 / 0;
                    return view;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return view;
        }
        findContentView(activity);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tells the base class to drop the activity, then writes the started flag; the value written
     * depends on the branch that the counter parity selects.
     */
    public final void detachFromActivity(Activity activity) {
        int next = opIndex + 27;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            super.detachActivity(activity);
            this.started = false;
        } else {
            super.detachActivity(activity);
            this.started = true;
        }
    }

    @Override
    public final void detachActivity(Object target) {
        int next = opCounter + 75;
        opIndex = next % 128;
        int marker = next % 2 != 0 ? 0 : 1;
        detachFromActivity((Activity) target);
        if (marker == 0) {
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final ViewEventHandler<WebView, Activity> asPair() {
        int next = opIndex + 51;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return this;
    }

    // Runs the task right away unless the configuration asks for it to be posted.
    private void dispatch(BaseTask baseTask) {
        // The flag read here is the one TrackerConfig fills through setLoggable. When it is false
        // the task runs on the caller's thread before the callback returns; when it is true the
        // task is posted, so its flag updates happen later, in posting order.
        boolean isLoggable = TrackerConfig.isLoggable(this.config);
        int none = 0;
        if ((isLoggable ? 0 : 1) != 0) {
            MainThreadPoster.runNow(baseTask);
            int next = opIndex + 45;
            opCounter = next % 128;
            int parity = next % 2;
            return;
        }
        int next = opCounter + 63;
        opIndex = next % 128;
        int parity = next % 2;
        MainThreadPoster.post(baseTask);
        int after = opCounter + 27;
        opIndex = after % 128;
        if ((after % 2 != 0 ? 1 : none) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static entry that the lifecycle tasks use to ask whether their activity matches.
     */
    public static boolean shouldDispatch(ActivityWebViewTracker tracker, Activity activity) {
        int next = opIndex + 55;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 65 : 24) != 65) {
            boolean tracked = tracker.isTrackedActivity(activity);
            int after = opCounter + 103;
            opIndex = after % 128;
            int parity = after % 2;
            return tracked;
        }
        tracker.isTrackedActivity(activity);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Hex form of the activity's hashCode; for example, a hash of 255 gives "ff" and -1 gives
     * "ffffffff", since toHexString treats the value as unsigned.
     */
    private static String getHashHex(Activity activity) {
        int next = opCounter + 17;
        opIndex = next % 128;
        int parity = next % 2;
        String hexString = Integer.toHexString(activity.hashCode());
        int after = opCounter + 1;
        opIndex = after % 128;
        int afterParity = after % 2;
        return hexString;
    }

    /**
     * Looks up the view with id android.R.id.content, the root that holds the activity's layout;
     * findViewById returns null when no view has that id.
     */
    private static View findContentView(Activity activity) {
        int next = opIndex + 99;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 29 : 27;
        View view = activity.findViewById(android.R.id.content);
        if (marker == 29) {
            try {
                int trap = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = opCounter + 45;
        opIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 67 / 0;
                return view;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    /**
     * The tag that identifies an activity in reported events is its hash in hex, so two activities
     * with equal hashCode get the same tag.
     */
    public static String getActivityTag(Activity activity) {
        int next = opCounter + 33;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            String hashHex = getHashHex(activity);
            int after = opCounter + 83;
            opIndex = after % 128;
            int parity = after % 2;
            return hashHex;
        }
        getHashHex(activity);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the Bundle key that both onActivityCreated and onActivitySaveInstanceState use, so
     * both sides always agree on it.
     */
    public static String getStateKey() {
        int seed = opIndex;
        int next = seed + 53;
        opCounter = next % 128;
        if ((next % 2 == 0 ? 76 : 15) != 76) {
            String str = stateKey;
            seed += 43;
            opCounter = seed % 128;
            if ((seed % 2 == 0 ? 1 : 0) == 0) {
                return str;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns false and changes no tracker state; onActivityCreated calls it and ignores the
     * result.
     */
    public static boolean defaultFlag() {
        int next = opCounter + 27;
        opIndex = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Returns the delegate that the lifecycle tasks forward to.
     */
    public static ActivityStateListener listenerOf(ActivityWebViewTracker tracker) {
        int next = opIndex + 21;
        opCounter = next % 128;
        int parity = next % 2;
        ActivityStateListener listener = tracker.getListener();
        int after = opCounter + 119;
        opIndex = after % 128;
        int afterParity = after % 2;
        return listener;
    }

    /**
     * Read by the lifecycle tasks through the tracker reference they captured.
     */
    public static boolean isStarted(ActivityWebViewTracker tracker) {
        int next = opIndex + 107;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 1 : 0;
        boolean value = tracker.started;
        if (marker != 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isStateSaved(ActivityWebViewTracker tracker) {
        int next = opIndex + 79;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        boolean value = tracker.stateSaved;
        if (marker == 0) {
            try {
                int trap = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Writes the flag and returns the value it was given.
     */
    public static boolean setStateSaved(ActivityWebViewTracker tracker, boolean value) {
        int seed = opCounter;
        int next = seed + 21;
        opIndex = next % 128;
        int parity = next % 2;
        tracker.stateSaved = value;
        int after = seed + 27;
        opIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isPaused(ActivityWebViewTracker tracker) {
        int next = opCounter + 71;
        opIndex = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        boolean value = tracker.paused;
        if (marker != 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isResumed(ActivityWebViewTracker tracker) {
        int next = opIndex + 57;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        boolean value = tracker.resumed;
        if (marker != 1) {
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Writes the flag and returns the value it was given, as do setResumed and setPaused below.
     */
    public static boolean setStarted(ActivityWebViewTracker tracker, boolean value) {
        int seed = opCounter;
        int next = seed + 29;
        opIndex = next % 128;
        int parity = next % 2;
        tracker.started = value;
        int after = seed + 123;
        opIndex = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public static boolean setResumed(ActivityWebViewTracker tracker, boolean value) {
        int next = opIndex + 61;
        opCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 1;
        tracker.resumed = value;
        if (marker == 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean setPaused(ActivityWebViewTracker tracker, boolean value) {
        int next = opIndex + 21;
        int index = next % 128;
        opCounter = index;
        int marker = next % 2 == 0 ? 88 : 16;
        tracker.paused = value;
        if (marker != 16) {
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        index += 25;
        opIndex = index % 128;
        if ((index % 2 != 0 ? 68 : 7) != 68) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, int variant) {
        // A null input gives a null array for transform to handle.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // KeyedCipher.index and KeyedCipher.offset are shared static fields, so decoding on two
        // threads at once is serialized on KeyedCipher.lock.
        synchronized (KeyedCipher.lock) {
            char[] decoded = KeyedCipher.transform(cipherKey, chars, variant);
            // Positions 0..3 are only read as the repeating key prefix; changing position i uses
            // decoded[i % 4], which is never rewritten in the loop.
            KeyedCipher.index = 4;
            while (true) {
                int position = KeyedCipher.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                KeyedCipher.offset = position;
                int current = KeyedCipher.index;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ KeyedCipher.offset * cipherKey);
                KeyedCipher.index++;
            }
        }
    }

    /**
     * Sets the key that decodeString reads; the static initializer calls it first.
     */
    public static void initCipherKey() {
        cipherKey = 825685339128548173L;
    }

    /**
     * Holds the settings parsed from the tracker's JSON: class name, title, priority, flags and
     * lists. The outer class reads them through static getters, and the setters are private and
     * return this.
     */
    public final class TrackerConfig extends BaseTracker.BaseConfig {
        private static int opCounter;
        private static int opIndex = 1;
        /**
         * Tables and parameters for the two string decoders below; decodeIndexed reads byteTable
         * when it is non-null and shortTable otherwise.
         */
        private static byte[] byteTable = new byte[0];
        private static short[] shortTable;
        private static char charStep = 6;
        private static char[] charTable = new char[0];
        private static int keySeed = -435213526;
        private static int xorKey = -40593411;
        private static int shift = 12;
        /**
         * Name passed to Class.forName by configure.
         */
        private String className;
        /**
         * Picks exact class matching when true and subclass matching when false, in
         * isTrackedActivity.
         */
        private boolean enabled;
        /**
         * Chooses posting over immediate running in dispatch; it stays false when the JSON lacks
         * the key.
         */
        private boolean loggable = false;
        /**
         * Search priority passed to ViewFinder; it is -1 when the JSON has no such int.
         */
        private int priority;
        private String title;

        /**
         * Reads each setting with the org.json opt getters, which return defaults instead of
         * throwing: an empty string, false, or the default passed in. The keys are produced by the
         * decoders from the arguments shown.
         */
        public TrackerConfig(JSONObject json) {
            setClassName(json.optString(decodeIndexed((short) Drawable.resolveOpacity(0, 0),
                    435213526 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    ExpandableListView.getPackedPositionChild(0L) + 3,
                    40593508 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (byte) (KeyEvent.normalizeMetaState(0) - 117)).intern()));
            setTitle(json.optString(decodeIndexed((short) (-16777216 - Color.rgb(0, 0, 0)), 435213539 - Color.red(0),
                    10 - TextUtils.getCapsMode("", 0, 0),
                    40593530 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (byte) (87 - View.MeasureSpec.getSize(0))).intern()));
            short prioritySalt = (short) KeyEvent.normalizeMetaState(0);
            int priorityOffset = TextUtils.getOffsetBefore("", 0) + 435213560;
            int priorityLength = -4 - TextUtils.lastIndexOf("", '0', 0);
            float maxVolume = AudioTrack.getMaxVolume();
            float maxVolumeAgain = AudioTrack.getMaxVolume();
            // optInt falls back to -1 when the key is missing or not a number.
            setPriority(json.optInt(decodeIndexed(prioritySalt, priorityOffset, priorityLength,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40593529,
                    (byte) (110 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1))).intern(), -1));
            long uptimeForEnabled = SystemClock.uptimeMillis();
            setEnabled(json.optBoolean(decodePairs(18 - (uptimeForEnabled < 0L ? -1 : uptimeForEnabled == 0L ? 0 : 1),
                    (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22),
                    "").intern()));
            short loggableSalt = (short) KeyEvent.keyCodeFromString("");
            int loggableOffset = (android.os.Process.myTid() >> 22) + 435213568;
            int loggableLength = (android.os.Process.myTid() >> 22) + 7;
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            setLoggable(json.optBoolean(decodeIndexed(loggableSalt, loggableOffset, loggableLength,
                    (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 40593508,
                    (byte) (37 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern()));
            setPattern(json.optString(decodePairs(10 - TextUtils.indexOf("", ""), (byte) (TextUtils.indexOf("", '0', 0) + 72),
                    "").intern()));
            // An empty or missing value gives a null list; otherwise the string is split on a
            // decoded separator, so "a,b" with a comma separator gives [a, b].
            setIncluded(TextUtils.isEmpty(json.optString(decodePairs(9 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7),
                    "").intern())) ? null
                    : Arrays.asList(json.optString(decodePairs(9 - KeyEvent.keyCodeFromString(""),
                    (byte) ((android.os.Process.myPid() >> 22) + 7), "")
                    .intern())
                    .split(decodeIndexed((short) (KeyEvent.getMaxKeyCode() >> 16), View.resolveSizeAndState(0, 0, 0) + 435213586,
                    TextUtils.getOffsetBefore("", 0) - 11, 40593455 - View.resolveSizeAndState(0, 0, 0),
                    (byte) (AndroidCharacter.getMirror('0') - 79)).intern())));
            setAvailable(json.optBoolean(decodeIndexed((short) (ViewConfiguration.getPressedStateDuration() >> 16),
                    435213586 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1 - ImageFormat.getBitsPerPixel(0),
                    Color.blue(0) + 40593528, (byte) (34 - ExpandableListView.getPackedPositionType(0L))).intern()));
            short trimmedSalt = (short) (TextUtils.indexOf("", '0', 0) + 1);
            int trimmedOffset = Color.alpha(0) + 435213599;
            long uptimeForTrimmed = SystemClock.uptimeMillis();
            // Unlike the other flags, this one defaults to true when the key is absent.
            setTrimmed(json.optBoolean(decodeIndexed(trimmedSalt, trimmedOffset, uptimeForTrimmed < 0L ? -1 : uptimeForTrimmed == 0L ? 0 : 1,
                    Color.argb(0, 0, 0, 0) + 40593528, (byte) (65 - Gravity.getAbsoluteGravity(0, 0))).intern(), true));
            short visibleSalt = (short) (-1 - MotionEvent.axisFromString(""));
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long uptimeForVisible = SystemClock.uptimeMillis();
            long elapsed = SystemClock.elapsedRealtime();
            setVisible(json.optBoolean(decodeIndexed(visibleSalt,
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 435213611,
                    16 - (uptimeForVisible < 0L ? -1 : uptimeForVisible == 0L ? 0 : 1),
                    40593523 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                    (byte) (TextUtils.lastIndexOf("", '0', 0) - 98)).intern()));
            // True if the decoded string key holds any non-empty text, or if either of the two
            // boolean keys is true.
            setNested(!TextUtils.isEmpty(json.optString(decodePairs(10 - (android.os.Process.myPid() >> 22),
                    (byte) (71 - View.MeasureSpec.getSize(0)),
                    "").intern()))
                    || json.optBoolean(decodeIndexed((short) (AndroidCharacter.getMirror('0') - 48),
                    (android.os.Process.myTid() >> 22) + 435213637, TextUtils.indexOf("", "", 0) + 4,
                    40593528 - Color.argb(0, 0, 0, 0), (byte) (TextUtils.indexOf("", "", 0, 0) - 40)).intern())
                    || json.optBoolean(decodePairs(Color.alpha(0) + 18, (byte) (53 - TextUtils.indexOf("", "", 0, 0)),
                    "")
                    .intern()));
            short touchableSalt = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int touchableOffset = Color.blue(0) + 435213637;
            int touchableLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
            int touchableFirstChar = 23816312 - Color.rgb(0, 0, 0);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setTouchable(json.optBoolean(decodeIndexed(touchableSalt, touchableOffset, touchableLength, touchableFirstChar,
                    (byte) (-41 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1))).intern()));
            setScrollable(json.optBoolean(decodeIndexed((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 435213652, 7 - Gravity.getAbsoluteGravity(0, 0),
                    40593528 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (byte) (-59 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern()));
            setClickable(json.optBoolean(decodeIndexed((short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                    435213669 - TextUtils.indexOf("", '0', 0), 5 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    40593519 - TextUtils.lastIndexOf("", '0'), (byte) (-13 - (android.os.Process.myTid() >> 22)))
                    .intern()));
            setFocusable(json.optBoolean(decodePairs(9 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) (4 - KeyEvent.getDeadChar(0, 0)), "").intern()));
            // Converts the JSON array under the key into a list; optJSONArray gives null when the
            // key is missing.
            setExcluded(JsonUtils.toObjectList(json.optJSONArray(decodeIndexed((short) (-1 - TextUtils.lastIndexOf("", '0')),
                    (KeyEvent.getMaxKeyCode() >> 16) + 435213686, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1,
                    Color.argb(0, 0, 0, 0) + 40593529,
                    (byte) (-45 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern())));
        }

        /**
         * The value is written on both branches before any return.
         */
        private TrackerConfig setEnabled(boolean value) {
            int seed = opCounter;
            int next = seed + 65;
            opIndex = next % 128;
            if ((next % 2 == 0 ? 14 : 31) == 31) {
                this.enabled = value;
                seed += 21;
                opIndex = seed % 128;
                if ((seed % 2 == 0 ? 1 : 0) != 1) {
                    return this;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.enabled = value;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private TrackerConfig setLoggable(boolean value) {
            int next = opCounter + 43;
            opIndex = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                this.loggable = value;
                return this;
            }
            this.loggable = value;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Static read of the title that collectWebViewsFrom passes to ViewFinder.
         */
        public static String getTitle(TrackerConfig trackerConfig) {
            int next = opIndex + 57;
            int index = opCounter = next % 128;
            int parity = next % 2;
            String str = trackerConfig.title;
            int after = index + 117;
            opIndex = after % 128;
            int afterParity = after % 2;
            return str;
        }

        /**
         * Static read used by dispatch to choose between running and posting.
         */
        public static boolean isLoggable(TrackerConfig trackerConfig) {
            int seed = opIndex;
            int next = seed + 97;
            opCounter = next % 128;
            int parity = next % 2;
            boolean value = trackerConfig.loggable;
            int after = seed + 31;
            opCounter = after % 128;
            int afterParity = after % 2;
            return value;
        }

        /**
         * Static read used by isTrackedActivity to choose exact or subclass matching.
         */
        public static boolean isEnabled(TrackerConfig trackerConfig) {
            int next = opCounter + 29;
            int index = opIndex = next % 128;
            int parity = next % 2;
            boolean value = trackerConfig.enabled;
            int after = index + 47;
            opCounter = after % 128;
            int afterParity = after % 2;
            return value;
        }

        private TrackerConfig setPriority(int value) {
            int seed = opIndex;
            int next = seed + 95;
            opCounter = next % 128;
            int parity = next % 2;
            this.priority = value;
            int after = seed + 95;
            opCounter = after % 128;
            int afterParity = after % 2;
            return this;
        }

        private TrackerConfig setClassName(String str) {
            int next = opIndex + 51;
            opCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                this.className = str;
                return this;
            }
            this.className = str;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private TrackerConfig setTitle(String str) {
            int next = opIndex + 61;
            int index = opCounter = next % 128;
            int parity = next % 2;
            this.title = str;
            int after = index + 85;
            opIndex = after % 128;
            int afterParity = after % 2;
            return this;
        }

        // Decodes an obfuscated string constant with a character-pair substitution table.
        private static String decodePairs(int length, byte shiftBy, String encoded) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            String result;
            synchronized (CharCipher.lock) {
                char[] table = charTable;
                char step = charStep;
                char[] decoded = new char[length];
                // Example: length 5 shifts index 4 alone and leaves 4 characters for two pairs.
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (chars[length] - shiftBy);
                }
                if (length > 1) {
                    CharCipher.index = 0;
                    while (true) {
                        int index = CharCipher.index;
                        if (index >= length) {
                            break;
                        }
                        CharCipher.first = chars[index];
                        CharCipher.second = chars[CharCipher.index + 1];
                        // A pair of equal characters is only shifted, with no table lookup.
                        if (CharCipher.first == CharCipher.second) {
                            decoded[CharCipher.index] = (char) (CharCipher.first - shiftBy);
                            decoded[CharCipher.index + 1] = (char) (CharCipher.second - shiftBy);
                        } else {
                            // With step 6, code 14 sits at row 2, column 2 and code 21 at row 3,
                            // column 3.
                            CharCipher.row1 = CharCipher.first / step;
                            CharCipher.col1 = CharCipher.first % step;
                            CharCipher.row2 = CharCipher.second / step;
                            CharCipher.col2 = CharCipher.second % step;
                            // Same column: each character takes the cell one row up, wrapping from
                            // row 0 to row step - 1.
                            if (CharCipher.col1 == CharCipher.col2) {
                                CharCipher.row1 = (CharCipher.row1 + step - 1) % step;
                                CharCipher.row2 = (CharCipher.row2 + step - 1) % step;
                                int firstPos = CharCipher.row1 * step + CharCipher.col1;
                                int secondPos = CharCipher.row2 * step + CharCipher.col2;
                                int pos = CharCipher.index;
                                decoded[pos] = table[firstPos];
                                decoded[pos + 1] = table[secondPos];
                            } else if (CharCipher.row1 == CharCipher.row2) {
                                CharCipher.col1 = (CharCipher.col1 + step - 1) % step;
                                CharCipher.col2 = (CharCipher.col2 + step - 1) % step;
                                int firstPos = CharCipher.row1 * step + CharCipher.col1;
                                int secondPos = CharCipher.row2 * step + CharCipher.col2;
                                int pos = CharCipher.index;
                                decoded[pos] = table[firstPos];
                                decoded[pos + 1] = table[secondPos];
                            } else {
                                int firstPos = CharCipher.row1 * step + CharCipher.col2;
                                int secondPos = CharCipher.row2 * step + CharCipher.col1;
                                int pos = CharCipher.index;
                                decoded[pos] = table[firstPos];
                                decoded[pos + 1] = table[secondPos];
                            }
                        }
                        CharCipher.index += 2;
                    }
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes an obfuscated string constant from the byte or short table.
        private static String decodeIndexed(short salt, int offset, int length, int firstChar, byte mask) {
            String result;
            synchronized (SharedState3.lock) {
                StringBuilder builder = new StringBuilder();
                int base = shift;
                int count = length + base;
                int none = 0;
                int fromTable;
                // A computed length of -1 marks a string whose length is stored in the table
                // itself.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        count = (byte) (bytes[keySeed + offset] + base);
                    } else {
                        count = (short) (shortTable[keySeed + offset] + base);
                    }
                }
                // A length of zero or less gives an empty string.
                if (count > 0) {
                    // The read starts at the last table entry of the string and moves down one
                    // entry per character; a length read from the table moves the start one entry
                    // further.
                    SharedState3.counterB = offset + count - 2 + keySeed + (fromTable != 0 ? 1 : none);
                    SharedState3.byteValue = mask;
                    builder.append(SharedState3.charA = (char) (firstChar + xorKey));
                    SharedState3.charB = SharedState3.charA;
                    SharedState3.counterA = 1;
                    while (SharedState3.counterA < count) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte current = bytes[SharedState3.counterB--];
                            // Each step adds to the previous character, so changing one table
                            // entry changes every character after it.
                            SharedState3.charA = (char) (SharedState3.charB + ((byte) (current + salt) ^ SharedState3.byteValue));
                        } else {
                            short current = shortTable[SharedState3.counterB--];
                            SharedState3.charA = (char) (SharedState3.charB + ((short) (current + salt) ^ SharedState3.byteValue));
                        }
                        builder.append(SharedState3.charA);
                        SharedState3.charB = SharedState3.charA;
                        SharedState3.counterA++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        /**
         * Static read of the priority, -1 when not configured.
         */
        public static int getPriority(TrackerConfig trackerConfig) {
            int seed = opCounter;
            int next = seed + 117;
            opIndex = next % 128;
            int parity = next % 2;
            int value = trackerConfig.priority;
            int after = seed + 99;
            opIndex = after % 128;
            int afterParity = after % 2;
            return value;
        }

        /**
         * Static read of the class name that configure resolves and logs.
         */
        public static String getClassName(TrackerConfig trackerConfig) {
            int next = opIndex + 45;
            opCounter = next % 128;
            int marker = next % 2 != 0 ? 1 : 0;
            String str = trackerConfig.className;
            if (marker != 1) {
                return str;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
