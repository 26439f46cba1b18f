/*
 * Groups many small stateless callback implementations and static helpers in one class. The eleven
 * shared instances are interchangeable, because no instance method reads instance state. Which
 * method runs depends only on the interface a caller holds. The static helpers build strings,
 * convert durations and read from parcels or argument lists.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.ironsource.mediationsdk.logger.IronLog;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ApplovinEventFactory implements Interpolator, Response.ErrorListener, bl0.a, a40.b,
        com.google.android.exoplayer2.drm.f.b, bp, fx.a, m80.f, od {
    public static final ApplovinEventFactory INSTANCE_B = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_C = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_D = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_E = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_F = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_G = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_H = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_I = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_J = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_K = new ApplovinEventFactory();
    public static final ApplovinEventFactory INSTANCE_L = new ApplovinEventFactory();

    /**
     * Converts the duration to milliseconds before boxing it with the key. For example, SECONDS
     * with a duration of 2 gives 2000L.
     */
    public static com.applovin.impl.sdk.c.b ofMillis(TimeUnit unit, long duration, String key) {
        return com.applovin.impl.sdk.c.b.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    /**
     * Recycles the parcel right after reading the binder, so the caller must not touch the parcel
     * again.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Passes the command name, count and arguments to zzh.zzh before reading the argument. An
     * index outside the list makes get throw IndexOutOfBoundsException.
     */
    public static Object getArgument(zzbl command, int count, List args, int index) {
        zzh.zzh(command.name(), count, args);
        return args.get(index);
    }

    /**
     * The capacity only presizes the builder. For example, ("id=", 42, ";") gives "id=42;".
     */
    public static String buildString(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * The File is joined through its toString(), which is its path.
     */
    public static String concatWithFile(String prefix, File file, String suffix) {
        return prefix + file + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Mutates the caller's builder, and the returned string includes any text the builder already
     * held.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendLocalizedMessage(Throwable error, StringBuilder builder) {
        // A null localized message is appended as the text "null".
        builder.append(error.getLocalizedMessage());
        return builder.toString();
    }

    public static void checkNotNull(int value, String name) {
        // A zero value is treated as missing. The thrown exception's message comes from
        // o00.m(name), and the exception goes through o00.o before it is thrown.
        if (value == 0) {
            NullPointerException e = new NullPointerException(o00.m(name));
            o00.o(e, o00.class.getName());
            throw e;
        }
    }

    public static void appendAndLogVerbose(StringBuilder builder, String text, IronLog log) {
        builder.append(text);
        // Logs the whole builder content, not just the newly appended text.
        log.verbose(builder.toString());
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        pm encoding = bl0.a;
        // Each call moves the cursor forward one row and returns that row's first column as a
        // Long. Once the rows run out, it returns null.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public Object b(ld component) {
        Set components = ((ak0) component).d(o30.class);
        cv instance = cv.a;
        // Lazy creation with a second read under the cv.class lock, so threads racing here end up
        // sharing one cv instance.
        if (instance == null) {
            synchronized (cv.class) {
                instance = cv.a;
                if (instance == null) {
                    instance = new cv(0);
                    cv.a = instance;
                }
            }
        }
        return new lj(components, instance);
    }

    public wo[] createExtractors() {
        // Returns a new single-extractor array on every call.
        return new wo[]{new gr()};
    }

    public static int scaledHash(String text, int offset, int factor) {
        // Uses int arithmetic, which wraps on overflow. For example, a hash h with offset 1 and
        // factor 31 gives (h + 1) * 31.
        return (text.hashCode() + offset) * factor;
    }

    @Override
    public wo[] a(Uri uri, Map map) {
        int marker = ap.a;
        // The uri and map are ignored, so the result matches createExtractors().
        return createExtractors();
    }

    /**
     * Matches the "COMM" and "MLLT" frame ids; version 2 only has three id characters.
     */
    @Override
    public boolean c(int version, int id0, int id1, int id2, int id3) {
        ApplovinEventFactory shared = wa0.a;
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public void d(Object obj, mr flags) {
        t3 listener = (t3) obj;
    }

    @Override
    public int e(Object obj) {
        i80 info = (i80) obj;
        Pattern pattern = m80.a;
        // Returns 1 for names beginning with "OMX.google" and 0 for all others.
        return info.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public float getInterpolation(float fraction) {
        return Transition.d(fraction);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is absorbed here; nothing is rethrown or passed on.
        volleyError.getMessage();
    }

    @Override
    public void release() {
        int marker = bl.a;
    }
}
