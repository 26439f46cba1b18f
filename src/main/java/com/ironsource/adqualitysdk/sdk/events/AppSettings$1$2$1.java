/*
 * A task that, when executed, passes the token it was built with to the stored ResolveContext's
 * resolve method.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class AppSettings$1$2$1 extends BaseTask {
    private ResolveContext resolveContext;
    private String token;

    public AppSettings$1$2$1(ResolveContext resolveContext, String key, String token) {
        super();
        this.resolveContext = resolveContext;
        this.token = token;
    }

    @Override
    public final void execute() {
        this.resolveContext.resolve(this.token);
    }
}
