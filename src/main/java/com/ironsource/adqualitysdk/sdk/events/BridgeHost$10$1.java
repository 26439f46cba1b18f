/*
 * Deferred task scheduled by BridgeHost_10.notifyActivity. When run, it emits the prefixed
 * foreground event again for the stored activity, with both flags false, after the immediate
 * emission that had the first flag true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;

final class BridgeHost_10_1 extends BaseTask {
   private Activity activity;
   private BridgeHost_10 outer;
   private String eventName;

   public BridgeHost_10_1(BridgeHost_10 outer, String eventName, Activity activity) {
      this.outer = outer;
      this.eventName = eventName;
      this.activity = activity;
   }

   @Override
   public final void run() throws Exception {
      BridgeHost.emitEvent(this.outer.host, this.eventName, false, false, Collections.singletonList(this.activity));
   }
}
