/*
 * ActionContext that fans each event out three ways. It emits at once with the first flag true,
 * then queues two BridgeHost_9_3 tasks via scheduleOn, one with false and one with true, each
 * carrying the matching flag.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class BridgeHost_9 implements ActionContext {
   public final BridgeHost host;

   @Override
   public final void onEvent(String eventName, List<Object> args) {
      BridgeHost.emitEvent(this.host, eventName, true, false, args);
      this.host.scheduleOn(new BridgeHost_9_3(this, eventName, false, args), false);
      this.host.scheduleOn(new BridgeHost_9_3(this, eventName, true, args), true);
   }

   public BridgeHost_9(BridgeHost host) {
      super();
      this.host = host;
   }
}
