/*
 * A ReadyCallback that first unregisters itself from the manager reached through the parent task's
 * AppSettings, then sends the request and ResolveContext it holds through
 * AppSettings.dispatchRequest, so the dispatch waits for the ready signal.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class AppSettings$1$2$5 implements ReadyCallback {
    private AppSettings$1$2 parentTask;
    private Request2 request;
    private ResolveContext resolveContext;

    public AppSettings$1$2$5(AppSettings$1$2 parentTask, Request2 request, ResolveContext resolveContext) {
        this.parentTask = parentTask;
        this.request = request;
        this.resolveContext = resolveContext;
    }

    @Override
    public final void onReady() {
        AppSettings.getListener(this.parentTask.parentCallback.appSettings).getManager().removeReadyCallback(this);
        AppSettings.dispatchRequest(this.parentTask.parentCallback.appSettings, this.request, this.resolveContext);
    }
}
