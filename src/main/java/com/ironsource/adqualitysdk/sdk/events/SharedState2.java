/*
 * Shared static lock and two counters, with no logic of their own.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SharedState2 {
   public static final Object lock = new Object();
   public static int retryCount = 0;
   public static int pendingCount = 0;
}
