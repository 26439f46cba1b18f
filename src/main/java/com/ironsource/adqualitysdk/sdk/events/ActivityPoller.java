/*
 * Polls every 50 ms on its own background thread, through the subclass's checkTasks, to watch
 * whether one particular activity class is on top. It tells the Config listener through Dispatcher
 * when that activity has stayed on top for the AppConfig interval (onStart) and when something
 * else replaces it (onStop). The constructor creates the HandlerThread and Handler, but polling
 * only begins once start() posts pollTask, which reposts itself while isRunning holds. stop()
 * clears that flag and removes the pending post. Subclasses feed candidate activities to
 * onActivityChanged, which keeps the paused and lastCheckTime state from one poll to the next.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

public abstract class ActivityPoller {

    private HandlerThread handlerThread;
    public Config listener;
    private String packageName;
    private Handler handler;
    public ActivityManager activityManager;
    private Looper looper;
    private boolean running;
    /**
     * Set when onStart is dispatched and cleared when onStop is, so each onStart is followed by at
     * most one onStop.
     */
    private boolean paused;
    private BaseTask pollTask;
    /**
     * Time the target was first seen on top in the current wait, or 0 when not set; start() and
     * each onStop reset it.
     */
    private long lastCheckTime;

    public abstract void checkTasks();

    public ActivityPoller(Context context, Config listener) {
        running = false;
        paused = false;
        // Runs on the handler thread; if stop() runs during checkTasks, isRunning is false
        // afterwards and the task does not repost itself.
        pollTask = new BaseTask() {
            @Override
            public final void execute() throws Exception {
                checkTasks();
                if (isRunning()) {
                    getHandler(ActivityPoller.this).postDelayed(this, 50L);
                }
            }
        };
        activityManager = (ActivityManager) context.getSystemService(decryptName("", 54400 - android.os.Process.getGidForName("")).intern());
        packageName = context.getPackageName();
        this.listener = listener;
        startThread();
    }

    private void startThread() {
        handlerThread = new HandlerThread(decryptName("", 8422 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    private void dispatchStart() {
        if (listener != null) {
           Dispatcher.dispatch(new Runnable() {
               @Override
               public final void run() {
                   listener.onStart();
               }
           });
        }
    }

    private void dispatchStop() {
        if (listener != null) {
           Dispatcher.dispatch(new Runnable() {
               @Override
               public final void run() {
                   listener.onStop();
               }
           });
        }
    }

    /**
     * The first call after a reset stamps the time, so onStart fires only after the target has
     * stayed on top for the interval. With a 1000 ms interval and 50 ms polls that is about the
     * twentieth poll; an interval of 0 fires on the first call.
     */
    private void resumeMonitoring() {
        if (lastCheckTime == 0L) {
            lastCheckTime = System.currentTimeMillis();
        }
        if (isIntervalElapsed()) {
            paused = true;
            dispatchStart();
        }
    }

    public static Handler getHandler(ActivityPoller activityPoller) {
        return activityPoller.handler;
    }

    /**
     * Acts as a two-state switch: before onStart, a target on top waits out the interval; after
     * onStart, any other activity or a null one resets the state and reports onStop. Every other
     * combination does nothing.
     */
    public final void onActivityChanged(ComponentName topActivity) {
        if (!paused && isTargetActivity(topActivity)) {
            resumeMonitoring();
        } else if (paused && !isTargetActivity(topActivity)) {
            lastCheckTime = 0L;
            paused = false;
            dispatchStop();
        }
    }

    public final boolean isTargetPackage(String packageName) {
        return this.packageName.equalsIgnoreCase(packageName);
    }

    /**
     * Synchronized like start(), so concurrent calls flip running and remove pollTask only once
     * per transition.
     */
    public final synchronized void stop() {
        if (isRunning()) {
            setRunning(false);
            handler.removeCallbacks(pollTask);
        }
    }

    /**
     * Clearing lastCheckTime makes the interval restart from the first sighting after each start.
     */
    public final synchronized void start() {
        if (!isRunning()) {
            setRunning(true);
            lastCheckTime = 0L;
            handler.post(pollTask);
        }
    }

    /**
     * Null never matches; otherwise the class name is compared case-insensitively with one fixed
     * name.
     */
    private static boolean isTargetActivity(ComponentName componentName) {
        return componentName != null && decryptName("", 51193 - TextUtils.getTrimmedLength("")).intern().equalsIgnoreCase(componentName.getClassName());
    }

    private boolean isIntervalElapsed() {
        return System.currentTimeMillis() - lastCheckTime >= AppConfig.getInstance().getIntervalMs();
    }

    private synchronized void setRunning(boolean value) {
        running = value;
    }

    public final synchronized boolean isRunning() {
        return running;
    }

    // Decodes an XOR-obfuscated string.
    private static String decryptName(String encrypted_name, int key) {
    	// Runs under SharedState2.lock because the key and the loop index live in shared static
    	// fields. Character i becomes the input XOR key*i XOR sKey, cut to 16 bits, so index 0
    	// uses sKey alone and index 2 uses 2*key.
    	char[] chars = (char[]) (encrypted_name != null ? encrypted_name.toCharArray() : encrypted_name);
    	synchronized (SharedState2.lock) {
			SharedState2.pendingCount = key;
			char[] res = new char[chars.length];
			SharedState2.retryCount = 0;

			while (SharedState2.retryCount < chars.length) {
				res[SharedState2.retryCount] = (char) (chars[SharedState2.retryCount] ^ SharedState2.pendingCount * SharedState2.retryCount ^ sKey);
				SharedState2.retryCount++;
			}
			return new String(res);
		}
	}

    private static final long sKey = 8117225480549538189L;
}
