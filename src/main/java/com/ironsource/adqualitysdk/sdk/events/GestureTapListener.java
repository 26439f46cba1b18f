/*
 * Turns confirmed single taps into calls to a script function. Each tap builds [listener, event]
 * followed by the stored extras. When the flag is set, the function runs at once and its boolean
 * result becomes the tap's return value. Otherwise a GestureTapTask carrying the same list is
 * posted to the host and the tap reports false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    private WebBridgeHandlers val$handlers;
    private List val$callArgs;
    private boolean val$flag;
    public final Function val$fn;
    public final ExecutionContext val$ctx;
    public final BridgeHost val$host;

    public GestureTapListener(WebBridgeHandlers handlers, List list, boolean z, Function function, ExecutionContext executionContext, BridgeHost bridgeHost) {
        this.val$handlers = handlers;
        this.val$callArgs = list;
        this.val$flag = z;
        this.val$fn = function;
        this.val$ctx = executionContext;
        this.val$host = bridgeHost;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Example: with extras [a, b] the function receives [this, motionEvent, a, b].
        List arrayList = WebBridgeHandlers.buildArgs(this.val$callArgs, new Object[]{this, motionEvent});
        // The char comparison is true exactly when val$flag is true.
        if ((this.val$flag ? 'W' : (char) 3) == 'W') {
            Function invoke = this.val$fn;
            ExecutionContext executionContext = this.val$ctx;
            return invoke.invoke(executionContext, this.val$host, arrayList).toBoolean();
        }
        this.val$host.post(new GestureTapTask(this, arrayList));
        // Returning false tells the gesture detector that the tap was not handled, because the
        // posted call has not run yet.
        return false;
    }
}
