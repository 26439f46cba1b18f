// Stand-in for the pre-androidx multidex library (not served): hands on to androidx's MultiDex.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {}

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
