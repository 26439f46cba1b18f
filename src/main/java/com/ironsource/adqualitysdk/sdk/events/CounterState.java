/*
 * Holds a lock object and two static int indexes for shared use.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CounterState {

    public static final Object lock = new Object();

    public static int indexA = 0;
    public static int indexB = 0;
}
