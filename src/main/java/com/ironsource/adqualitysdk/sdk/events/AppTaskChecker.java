/*
 * Polls this app's own task list and reports the top activity of each task whose base activity
 * belongs to a target package, as decided by isTargetPackage.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.RequiresApi;

/**
 * getAppTasks and RecentTaskInfo.topActivity need API 23.
 */
@RequiresApi(
    api = 23
)
public final class AppTaskChecker extends ActivityPoller {
  public AppTaskChecker(Context context, Config config) {
    super(context, config);
  }

  public final void checkTasks() {
    for (ActivityManager.AppTask appTask : this.activityManager.getAppTasks()) {
      ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
      if (taskInfo != null) {
        ComponentName baseActivity = taskInfo.baseActivity;
        if (baseActivity != null && this.isTargetPackage(baseActivity.getPackageName())) {
          // Each matching task gives its own call, so several matching tasks mean several calls
          // per check.
          this.onActivityChanged(taskInfo.topActivity);
        }
      }
    }
  }
}
