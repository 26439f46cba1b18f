/*
 * Queues requests that carry intents and delivers them to a service in this app's own package,
 * bound through the messaging-event action. processQueue drains the queue while a live binder is
 * held; otherwise it starts one bind and waits. onServiceConnected then stores the binder and
 * drains the queue again. The bound flag marks a bind in progress, and both it and the queue are
 * touched only under the object's lock. If binding fails or the connected binder has the wrong
 * type, every queued request's task is completed at once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class IntentServiceConnection implements ServiceConnection {
    public final Intent bindIntent;
    public final Context context;
    public final ScheduledExecutorService executor;
    @GuardedBy("this")
    public boolean bound;
    public final ArrayDeque pendingRequests;
    @Nullable
    public ServiceBinder service;

    /**
     * Keeps the application context, so a long-lived connection does not hold a shorter-lived
     * context. The bind intent is restricted to this app's own package.
     */
    public IntentServiceConnection(Context context2) {
        ScheduledThreadPoolExecutor namedThreadFactory = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory("Firebase-FirebaseInstanceIdServiceConnection"));
        this.pendingRequests = new ArrayDeque();
        this.bound = false;
        this.context = context2.getApplicationContext();
        this.bindIntent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(this.context.getPackageName());
        this.executor = namedThreadFactory;
    }

    /**
     * The caller must hold this object's lock. Each drained request's task completes with a null
     * result, so anything waiting on it is released rather than left pending.
     */
    @GuardedBy("this")
    public final void failPendingRequests() {
        while (!this.pendingRequests.isEmpty()) {
            ((Request2) this.pendingRequests.poll()).complete();
        }
    }

    /**
     * Loops until the queue is empty, or returns early to wait for a connection.
     */
    public final synchronized void processQueue() {
        while (!pendingRequests.isEmpty()) {
            Binder binder = service;
            if (binder == null || !binder.isBinderAlive()) {
                // Not connected yet: start binding once, and drop the queue if binding fails
                if (!bound) {
                    // Set before binding, so that a second call during the bind returns instead of
                    // binding again.
                    bound = true;
                    try {
                        if (ConnectionTracker.getInstance().bindService(context, bindIntent, this, 65)) {
                            // The bind was accepted, so requests stay queued until
                            // onServiceConnected drains them.
                            return;
                        }
                    } catch (SecurityException e) {
                    }
                    // Reached when bindService returns false or throws SecurityException. Clearing
                    // the flag lets a later call try again, and failing the queue empties it so
                    // the loop ends.
                    bound = false;
                    failPendingRequests();
                } else {
                    return;
                }
            } else {
                // Requests are sent in arrival order, one per pass through the loop.
                Request2 request = (Request2) pendingRequests.poll();
                service.send(request);
            }
        }
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            String valueOf = String.valueOf(componentName);
            new StringBuilder(valueOf.length() + 20);
        }
        // The bind has finished, so the in-progress flag is cleared whatever the binder type turns
        // out to be.
        bound = false;
        // Only a ServiceBinder can deliver requests; any other binder completes the queued tasks
        // without being stored.
        if (!(iBinder instanceof ServiceBinder)) {
            String valueOf2 = String.valueOf(iBinder);
            new StringBuilder(valueOf2.length() + 28);
            failPendingRequests();
            return;
        }
        service = (ServiceBinder) iBinder;
        processQueue();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            String valueOf = String.valueOf(componentName);
            new StringBuilder(valueOf.length() + 23);
        }
        // Re-running the queue lets pending requests start a new bind once the old binder is no
        // longer alive.
        processQueue();
    }

    /**
     * One queued request: the intent to deliver, and a task that complete() finishes.
     */
    public static final class Request2 {
        public final Intent intent;
        public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        public Request2(Intent intent2) {
            intent = intent2;
        }

        /**
         * trySetResult ignores a second completion, so calling this twice changes nothing.
         */
        public final void complete() {
            taskSource.trySetResult(null);
        }
    }
}
