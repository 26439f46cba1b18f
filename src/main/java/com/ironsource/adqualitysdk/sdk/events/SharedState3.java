/*
 * Holds a lock object plus static counters, two chars and a byte as shared mutable state.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SharedState3 {

    public static final Object lock = new Object();

    public static int counterA;
    public static int counterB;
    public static char charA;
    public static char charB;
    public static byte byteValue;
}
