/*
 * Replays a deferred dispatch once the owning task's manager signals readiness, using the handler
 * and supplier stored at construction.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class DispatchCallback implements ReadyCallback {
    private ResponseHandler handler;
    private ApiRequestManager.ResponseSupplier supplier;
    private DispatchTask owner;

    @Override
    public final void onReady() {
        // Unregisters first, so this callback is not invoked again for the same request before it
        // is handed back to dispatch.
        ApiRequestManager.managerOf(this.owner.manager).removeCallback(this);
        ApiRequestManager.dispatchFor(this.owner.manager, this.handler, this.supplier);
    }

    public DispatchCallback(DispatchTask dispatchTask, ResponseHandler responseHandler, ApiRequestManager.ResponseSupplier responseSupplier) {
        this.owner = dispatchTask;
        this.handler = responseHandler;
        this.supplier = responseSupplier;
    }
}
