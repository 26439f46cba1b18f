/*
 * Holds one global lock object and two mutable static fields, a char and an int, visible to any
 * class.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SharedState {
    public static final Object lock = new Object();
    public static char sharedChar;
    public static int sharedCounter;
}
