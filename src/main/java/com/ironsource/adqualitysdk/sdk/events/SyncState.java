package com.ironsource.adqualitysdk.sdk.events;

/** Synchronization state: a shared lock and a counter. */
public final class SyncState {
    public static final Object lock = new Object();
    public static int count = 0;
}
