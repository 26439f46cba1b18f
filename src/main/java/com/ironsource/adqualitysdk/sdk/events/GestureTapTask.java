/*
 * Posted by GestureTapListener when its flag is false. It runs the listener's function with the
 * argument list built at tap time and discards the result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class GestureTapTask extends BaseTask {
    private GestureTapListener owner;
    private List val$list;

    public GestureTapTask(GestureTapListener o, List list) {
        this.owner = o;
        this.val$list = list;
    }

    @Override
    public final void run() {
        GestureTapListener o = owner;
        o.val$fn.invoke(o.val$ctx, o.val$host,
            this.val$list);
    }
}
