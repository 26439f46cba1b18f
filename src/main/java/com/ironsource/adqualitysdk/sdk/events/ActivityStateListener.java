/*
 * Lifecycle callback type that adds simpler resumed and paused hooks which take only the activity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;

public interface ActivityStateListener extends Application.ActivityLifecycleCallbacks {
  void onResumed(Activity activity);

  void onPaused(Activity activity);
}
