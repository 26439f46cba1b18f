/*
 * Handles config-load errors by clearing the SDK handler's queue and posting a retry task. The
 * retry waits getRetryDelay, or runs at once for an immediate-retry code or the first attempt.
 */
package com.ironsource.adqualitysdk.sdk.events;

final class SdkCallback$7
        implements ConfigLoader.LoadListener {
    public final SdkCallback this$0;
    private boolean val$firstAttempt;

    public SdkCallback$7(SdkCallback sdk, boolean firstAttempt) {
        this.this$0 = sdk;
        this.val$firstAttempt = firstAttempt;
    }

    @Override
    public final void onLoadError(int code) {
        // Passing null removes every pending callback and message, so retries queued earlier do
        // not run alongside this one.
        SdkCallback.getHandler(this.this$0).removeCallbacksAndMessages(null);
        SdkCallback.getHandler(this.this$0).postDelayed(new SdkCallback$7$3(this), !SdkCallback.isImmediateRetry(this.this$0, code) && !this.val$firstAttempt ? SdkCallback.getRetryDelay(this.this$0) : 0L);
    }
}
