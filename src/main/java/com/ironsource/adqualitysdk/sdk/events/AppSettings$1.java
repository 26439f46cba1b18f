/*
 * Receives the result of the asynchronous expiry check started in AppSettings.submit. Only when
 * the global Config is enabled and the entry for the request key has expired does it pass the
 * token, request, key and ResolveContext to StringUtils.dispatchSafely, together with a new
 * AppSettings$1$2 task built around this callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class AppSettings$1 implements AsyncStorage.BooleanCallback {
    public final AppSettings appSettings;
    private String token;
    private Request2 request;
    private String requestKey;
    private ResolveContext resolveContext;

    @Override
    public final void onResult(boolean isExpired) {
        if (Config.getInstance().isEnabled() && isExpired) {
            StringUtils.dispatchSafely(new AppSettings$1$2(this), token, request, requestKey, resolveContext);
        }
    }

    public AppSettings$1(AppSettings appSettings, String token, Request2 request, String requestKey, ResolveContext resolveContext) {
        this.appSettings = appSettings;
        this.token = token;
        this.request = request;
        this.requestKey = requestKey;
        this.resolveContext = resolveContext;
    }
}
