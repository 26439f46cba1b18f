/*
 * Task whose run forwards the stored event name and argument list to BridgeHost.emitEvent for the
 * stored host, with the flag pair false, true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class BridgeHost_1 extends Task {
   private BridgeHost host;
   private String eventName;
   private List args;

   public BridgeHost_1(BridgeHost host, String eventName, List args) {
      this.host = host;
      this.eventName = eventName;
      this.args = args;
   }

   @Override
   public final void run() {
      BridgeHost.emitEvent(this.host, this.eventName, false, true, this.args);
   }
}
