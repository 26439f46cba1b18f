/*
 * Deferred half of ReceiverHandler. It keeps the context and intent of one broadcast and, when the
 * host runs it, passes them with the handler's function, context, host and extras to
 * ReceiverHandler.dispatchReceive.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends BaseTask {
    private ReceiverHandler owner;
    private Context val$context;
    private Intent val$intent;

    public ReceiverTask(ReceiverHandler receiverHandler, Context context, Intent intent) {
        this.owner = receiverHandler;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public final void run() {
        ReceiverHandler.dispatchReceive(owner, owner.val$fn, owner.val$ctx, owner.val$host, owner.val$list, this.val$context, this.val$intent);
    }
}
