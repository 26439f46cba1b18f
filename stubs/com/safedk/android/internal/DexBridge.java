// Stand-in for the SafeDK ad-monitoring SDK (not served): it monitors nothing, so the start-up hook does nothing.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    private DexBridge() {}

    public static void appClassOnCreateBefore(Application application) {}
}
