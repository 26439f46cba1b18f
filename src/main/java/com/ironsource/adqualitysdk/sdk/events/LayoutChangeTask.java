/*
 * Posted by LayoutChangeListener when val$async is false. It runs the listener's function with the
 * list built at the time of the layout change and discards the result.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class LayoutChangeTask extends BaseTask {
    private LayoutChangeListener owner;
    private List val$list;

    public LayoutChangeTask(LayoutChangeListener owner, List list) {
        this.owner = owner;
        this.val$list = list;
    }

    @Override
    public final void run() {
        LayoutChangeListener o = owner;
        o.val$fn.invoke(o.val$ctx, o.val$host, this.val$list);
    }
}
