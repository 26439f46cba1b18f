/*
 * Task whose run forwards the stored event name and arguments to BridgeHost.emitEvent for the
 * stored host, with both flags false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class BridgeHost_15 extends Task {
   private List args;
   private BridgeHost host;
   private String eventName;

   public BridgeHost_15(BridgeHost host, String eventName, List args) {
      this.host = host;
      this.eventName = eventName;
      this.args = args;
   }

   @Override
   public final void run() {
      BridgeHost.emitEvent(this.host, this.eventName, false, false, this.args);
   }
}
