/*
 * ViewFilter that hands each shouldTrack decision to a Function. The Function is invoked with the
 * host's execution context, the host and a one-element list holding the view; the answer is the
 * result's getValue.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.Collections;

final class BridgeHost_3 implements ViewFilter {
   private BridgeHost host;
   private Function function;

   @Override
   public final boolean shouldTrack(View view) {
      return this.function.invoke(BridgeHost.getExecutionContext(this.host), this.host, Collections.singletonList(view)).getValue();
   }

   public BridgeHost_3(BridgeHost host, Function function) {
      super();
      this.host = host;
      this.function = function;
   }
}
