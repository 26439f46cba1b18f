/*
 * Broadcast receiver that hands every received intent to ActivityLauncher.launch and ignores the
 * context it is given.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiver extends BroadcastReceiver {
  public IntentReceiver() {}

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent) {
    ActivityLauncher.launch(paramIntent);
  }
}
