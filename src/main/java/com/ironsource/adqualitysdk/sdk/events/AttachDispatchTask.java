/*
 * Deferred half of ViewAttachListener's dispatch: posted to the bridge host, it later calls the
 * chosen attach or detach function with the owner's context and host and the argument list built
 * before posting.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class AttachDispatchTask extends BaseTask {
    private ViewAttachListener owner;
    private Function val$fn;
    private List val$list;

    public AttachDispatchTask(ViewAttachListener o, Function fn, List list) {
        this.owner = o;
        this.val$fn = fn;
        this.val$list = list;
    }

    @Override
    public final void run() {
        Function fn = this.val$fn;
        ViewAttachListener o = owner;
        fn.invoke(o.val$ctx, o.val$host,
            this.val$list);
    }
}
