/*
 * Deferred task scheduled by BridgeHost_2.dispatchEvent. Its run hands the stored name and
 * arguments to forwardEvent, which emits them with the flag false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class BridgeHost_2_1 extends BaseTask {
   private List args;
   private BridgeHost_2 outer;
   private String eventName;

   public BridgeHost_2_1(BridgeHost_2 outer, String eventName, List args) {
      this.outer = outer;
      this.eventName = eventName;
      this.args = args;
   }

   @Override
   public final void run() {
      BridgeHost_2.forwardEvent(this.outer, this.eventName, this.args);
   }
}
