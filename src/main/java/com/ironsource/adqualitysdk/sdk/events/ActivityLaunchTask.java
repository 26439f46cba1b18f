/*
 * Wraps an activity in a Task3 whose run passes it to ActivityLauncher.launchActivity when the
 * task executes.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

final class ActivityLaunchTask extends Task3 {
    private Activity activity;

    public ActivityLaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() throws Exception {
        ActivityLauncher.launchActivity(this.activity);
    }
}
