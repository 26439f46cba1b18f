/*
 * Task that BridgeHost_9.onEvent schedules twice. When run, it emits the stored event with the
 * first flag false and the second taken from its flag field, which differs between the two
 * schedules.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class BridgeHost_9_3 extends Task {
   private boolean flag;
   private List args;
   private BridgeHost_9 outer;
   private String eventName;

   public BridgeHost_9_3(BridgeHost_9 outer, String eventName, boolean flag, List args) {
      this.outer = outer;
      this.eventName = eventName;
      this.flag = flag;
      this.args = args;
   }

   @Override
   public final void run() {
      BridgeHost.emitEvent(this.outer.host, this.eventName, false, this.flag, this.args);
   }
}
