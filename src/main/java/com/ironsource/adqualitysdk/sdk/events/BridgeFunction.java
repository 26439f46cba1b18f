/*
 * Static helpers that bridge functions use to read typed arguments from a positional argument list
 * and to look up named handlers on a BridgeHost. getArg checks the runtime class of one element
 * and casts it, isArgOfType makes the same check without throwing, and getListArg falls back to an
 * empty list. getHandlerAt combines getArg with requireHandler. Error messages are built from
 * decodeString output, and decodeString runs under a lock shared through DecodeState2.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;

public class BridgeFunction {
    /**
     * The four key chars feed the mixing rounds in decodeString: keyD and keyB go into the update
     * of v[1], and keyA and keyC go into the update of v[0].
     */
    private static char keyB = (char) 0x577e;
    private static char keyD = (char) 0x6b1e;
    private static char keyA = (char) 0xe0d7;
    private static char keyC = (char) 0x153d;

    /**
     * Reads the handler name at position idx, which must be a String or null, and resolves it;
     * NoSuchMethodException propagates when the host has no function by that name.
     */
    public static Function getHandlerAt(BridgeHost host, List<Object> args, int idx) throws NoSuchMethodException {
        final String name = getArg(args, idx, String.class);
        return requireHandler(host, name);
    }

    public static Function requireHandler(BridgeHost host, String name) throws NoSuchMethodException {
        Function handler = host.findFunction(name);
        // A null from findFunction is the only failure case, and the exception message ends with
        // the requested name.
        if (handler == null) {
            StringBuilder builder = new StringBuilder()
                    .append(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 7).intern())
                    .append(name);
            String message = StringHelper.appendAndBuild(decodeString("", View.resolveSize(0, 0) + 10), builder);
            throw new NoSuchMethodException(message);
        }
        return handler;
    }

    /**
     * Null elements pass the check and come back as null, while a non-null element whose class is
     * neither cls nor a subtype raises ClassCastException naming both classes. An index outside
     * the list throws from List.get. The final cast is unchecked, so generic element types such as
     * List<String> are not verified.
     */
    public static <T> T getArg(List<Object> args, int idx, Class<T> cls) {
        Object val = args.get(idx);
        if (val != null && !cls.isAssignableFrom(val.getClass())) {
            throw new ClassCastException(
                    decodeString("", 12 - View.combineMeasuredStates(0, 0)).intern() +
                            val.getClass().getName() +
                            decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4).intern() +
                            cls.getName()
            );
        }
        return (T) val;
    }

    /**
     * Null counts as matching any type, so true means getArg would not throw for this index; an
     * out-of-range idx still throws from args.get.
     */
    public static <T> boolean isArgOfType(List<Object> args, int idx, Class<T> cls) {
        Object val = args.get(idx);
        if (val == null || cls.isAssignableFrom(val.getClass())) return true;
        return false;
    }

    /**
     * Returns a fresh empty ArrayList when idx is past the end or the element is not a List; for
     * example, args of size 2 with idx 2 gives an empty list. A null element passes the type check
     * and is returned as null.
     */
    public static List<Object> getListArg(List<Object> args, int idx) {
        List<Object> list = new ArrayList<>();
        if (args.size() <= idx || !isArgOfType(args, idx, List.class)) return list;
        list = getArg(args, idx, List.class);
        return list;
    }

    // Decrypts the input two chars at a time and keeps the first len chars.
    private static String decodeString(String str, int len) {
        final char[] a = str.toCharArray();
        final char[] out;
        // The loop position lives in the shared DecodeState2.index field, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (DecodeState2.lock) {
            int n = a.length;
            out = new char[n];
            DecodeState2.index = 0;
            final char[] v = new char[2];
            while (DecodeState2.index < a.length) {
                v[0] = a[DecodeState2.index];
                v[1] = a[DecodeState2.index + 1];

                // Each pair runs 16 rounds with the same keys: sum starts at 58224 and drops by
                // 40503 per round, and v[1] is updated before v[0] within each round.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    int t, p;

                    t = (v[0] << 4) + keyD;
                    p = v[0] + sum;
                    int q = (v[0] >>> 5) + keyB;
                    v[1] -= (t ^ p ^ q);

                    t = (v[1] << 4) + keyA;
                    p = v[1] + sum;
                    q = (v[1] >>> 5) + keyC;
                    v[0] -= (t ^ p ^ q);
                    sum -= 40503;
                }

                out[DecodeState2.index] = v[0];
                out[DecodeState2.index + 1] = v[1];
                DecodeState2.index += 2;
            }
        }
        // Only the first len chars are kept, so len must not exceed the input length.
        return new String(out, 0, len);
    }
}
