/*
 * Supplies ActivityPoller's polling step: it scans up to ten running tasks and reports the top
 * activity of each task whose base activity belongs to this app.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.ActivityManager;
import android.content.Context;

public final class TaskWatcher extends ActivityPoller {

    @Override
    public final void checkTasks() {
        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(10)) {
            if (task != null) {
                if (isTargetPackage(task.baseActivity.getPackageName())) {
                    onActivityChanged(task.topActivity);
                }
            }
        }
    }

    public TaskWatcher(Context context, Config listener) {
        super(context, listener);
    }
}
