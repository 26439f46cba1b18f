/*
 * Holds a field query that a script assembles through QueryRange. The bridge calls
 * invokeWithHandler with a method name and arguments. Each call either configures an
 * Executor2.Builder or adds a type or name condition to a Rule.Builder, and a final call stores
 * the built Rule on the Query and returns it. Afterwards, evaluate passes a FieldFilter, together
 * with the stored parts and flags, to the builder's resolve to get an Executor2, and getRule
 * exposes the rule. The expected method names are computed at run time by helpers that share
 * static state under locks.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * The fields are private and are assigned only through the static setters at the end of the class,
 * which QueryRange calls from its constructor and its build step.
 */
public class Query {
    /**
     * Collects the executor settings (mode, limit, offset and the like) that are applied when
     * evaluate resolves the query.
     */
    private Executor2.Builder builder;
    /**
     * Stays null until QueryRange's build call stores the result of its Rule.Builder here.
     */
    private Rule rule;
    /**
     * Passed unchanged to resolve together with parts; the value is fixed when the QueryRange is
     * constructed.
     */
    private int flags;
    private List<String> parts;

    /**
     * Requires the builder to have been set first through setBuilder, as the QueryRange
     * constructor does. Each call resolves afresh from the current builder settings.
     */
    public final Executor2 evaluate(FieldFilter fieldFilter) {
        return builder.resolve(fieldFilter, parts, flags);
    }

    /**
     * Returns null if the query was never built through QueryRange.
     */
    public final Rule getRule() {
        return rule;
    }

    /**
     * Acts as the script-facing builder for one Query. Calls are matched by method name, and most
     * of them return this, so a script can chain them before a final call hands back the Query.
     */
    public static final class QueryRange extends BridgeFunction implements ScriptBridge {
        /**
         * Counters shared by all instances and advanced modulo 128 on several dispatch paths;
         * their parity picks between alternative branches.
         */
        private static int stateIndex = 1;
        /**
         * Seed for the two-argument name helper.
         */
        private static long mapSeed = 6628266369662795591L;
        /**
         * The same Query instance is configured by every call and returned by each build call, so
         * repeated builds return one object, with its rule overwritten each time.
         */
        private Query query;
        /**
         * Gathers the type and name conditions until the build call turns them into a Rule.
         */
        private Rule.Builder ruleBuilder;
        private static int tempIndex = 0;
        /**
         * Together with nonce and funcSeed, XORed into every output char of the five-argument
         * helper.
         */
        private static int additionalSeed = -484898406;
        private static char nonce = 0;
        private static long funcSeed = 0;

        /**
         * Parts and flags are fixed here; afterwards only the builder settings and the rule
         * conditions change through invokeWithHandler.
         */
        public QueryRange(List<String> parts, int flags) {
            query = new Query();
            Query.setBuilder(query, new Executor2.Builder());
            Query.setParts(query, parts);
            Query.setFlags(query, flags);
            ruleBuilder = new Rule.Builder();
        }

        /**
         * Stores the rule built so far on the wrapped query before handing the query back, so the
         * rule reflects every condition added before this call.
         */
        private Query buildQuery() {
            int i2 = tempIndex + 111;
            stateIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 'P' : 'F') != 'F') {
                Query.setRule(query, ruleBuilder.build());
                return query;
            }
            Query.setRule(query, ruleBuilder.build());
            throw null;
        }

        @Override
        public final Object invokeWithHandler(String str, List<Object> list, ActionContext actionContext,
                ExecutionContext executionContext) {
            int i2;
            Object buildQuery;
            // Dispatch happens in two stages. First, the hash of the method name narrows the
            // choice to one case, and equals against a name computed at run time confirms it, so a
            // hash collision alone never selects an action. Then the resulting index picks the
            // action in the second switch.
            switch (str.hashCode()) {
                case -1930334554: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1420475765, "\0\0\0\0", (char) (TextUtils.indexOf("", "") + 28427), "", "").intern())) {
                        int i3 = stateIndex + 15;
                        tempIndex = i3 % 128;
                        if (i3 % 2 != 0) {
                            i2 = 93;
                            break;
                        } else {
                            i2 = 7;
                            break;
                        }
                    } else {
                        i2 = -1;
                        break;
                    }
                }
                case -1826216039: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeString("", zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        i2 = 12;
                        break;
                    }
                    i2 = -1;
                    break;
                }
                case -994397843:
                    if (str.equals(decodeString(TextUtils.indexOf("", ""), "\0\0\0\0", (char) (View.combineMeasuredStates(0, 0) + 47163), "", "").intern())) {
                        i2 = 6;
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case -941967812:
                    if (str.equals(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern())) {
                        int i3 = stateIndex + 121;
                        tempIndex = i3 % 128;
                        i2 = 3;
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case -770599694:
                    if (str.equals(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                        i2 = 0;
                        break;
                    }
                    i2 = -1;
                    break;
                case -235079533:
                    if (str.equals(decodeString(-1 - ((byte) KeyEvent.getModifierMetaStateMask()), "\0\0\0\0", (char) ((ViewConfiguration
                            .getLongPressTimeout() >> 16) + 25078), "", "").intern())) {
                        int i4 = tempIndex + 27;
                        stateIndex = i4 % 128;
                        i2 = '\n';
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case -213689933:
                    if (str.equals(decodeString(246225941 - TextUtils.indexOf("", '0', 0), "\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0) + 1), "", "").intern())) {
                        int i5 = tempIndex + 21;
                        stateIndex = i5 % 128;
                        i2 = 5;
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case 94094958:
                    if (str.equals(decodeString("", Color.rgb(0, 0, 0) + 16777217).intern())) {
                        i2 = 15;
                        break;
                    }
                    i2 = -1;
                    break;
                case 841006591:
                    if (str.equals(decodeString("", View.MeasureSpec.getMode(0) + 1).intern())) {
                        i2 = 8;
                        break;
                    }
                    i2 = -1;
                    break;
                case 902024524:
                    if (str.equals(decodeString("", 1 - KeyEvent.normalizeMetaState(0)).intern())) {
                        i2 = 13;
                        break;
                    }
                    i2 = -1;
                    break;
                case 923334616:
                    if (str.equals(decodeString(1157269914 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "\0\0\0\0", (char) (TextUtils.lastIndexOf("", '0', 0, 0)
                            + 44451), "", "").intern())) {
                        int i6 = tempIndex + 119;
                        stateIndex = i6 % 128;
                        i2 = 14;
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case 1080975014: {
                    int trimmedLength = TextUtils.getTrimmedLength("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString(trimmedLength, "\0\0\0\0", (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1), "", "").intern())) {
                        int i7 = tempIndex + 97;
                        stateIndex = i7 % 128;
                        i2 = '\t';
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                }
                case 1083215325:
                    if (str.equals(decodeString("", Color.rgb(0, 0, 0) + 16777217).intern())) {
                        int i8 = stateIndex + 67;
                        tempIndex = i8 % 128;
                        i2 = 11;
                        break;
                    } else {
                        i2 = -1;
                        break;
                    }
                case 1202614773:
                    if (str.equals(decodeString("", Color.blue(0) + 1).intern())) {
                        i2 = 2;
                        break;
                    }
                    i2 = -1;
                    break;
                case 1689765750:
                    if (str.equals(decodeString(ViewConfiguration.getDoubleTapTimeout() >> 16, "\0\0\0\0",
                            (char) (View.getDefaultSize(0, 0) + 6207), "", "").intern())) {
                        int i9 = tempIndex + 95;
                        stateIndex = i9 % 128;
                        if (i9 % 2 == 0) {
                            i2 = 5;
                            break;
                        } else {
                            i2 = 4;
                            break;
                        }
                    } else {
                        i2 = -1;
                        break;
                    }
                case 1766229249: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeString(1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), "\0\0\0\0", (char) ((ViewConfiguration.getWindowTouchSlop() >> 8)
                            + 23953), "", "").intern())) {
                        i2 = 1;
                        break;
                    }
                    i2 = -1;
                    break;
                }
                // Names whose hash matches no case map to -1, like names that fail the equals
                // check.
                default:
                    i2 = -1;
                    break;
            }
            // Index -1, or any other index without a case, lands in the default branch and makes
            // the call return null.
            switch (i2) {
                case 0:
                    // Indices 0 to 10 forward the first argument, an Integer or a Boolean, to one
                    // Executor2.Builder setter. Returning this lets the script chain further
                    // calls.
                    Query.getBuilder(query).setMode(getArg(list, 0, Integer.class));
                    return this;
                case 1:
                    Query.getBuilder(query).setLimit(getArg(list, 0, Integer.class));
                    return this;
                case 2:
                    Query.getBuilder(query).setNegated(getArg(list, 0, Boolean.class));
                    return this;
                case 3:
                    Query.getBuilder(query).setOffset(getArg(list, 0, Integer.class));
                    return this;
                case 4:
                    Query.getBuilder(query).setGroup(getArg(list, 0, Integer.class));
                    return this;
                case 5:
                    Query.getBuilder(query).setEnabled(getArg(list, 0, Boolean.class));
                    int i10 = stateIndex + 87;
                    tempIndex = i10 % 128;
                    if (i10 % 2 == 0) {
                        return this;
                    }
                    int i11 = 0 / 0;
                    return this;
                case 6:
                    Query.getBuilder(query).setDepth(getArg(list, 0, Integer.class));
                    return this;
                case 7:
                    Query.getBuilder(query).setStrict(getArg(list, 0, Boolean.class));
                    return this;
                case 8:
                    Query.getBuilder(query).setLevel(getArg(list, 0, Integer.class));
                    return this;
                case '\t':
                    Query.getBuilder(query).setCaseSensitive(getArg(list, 0, Boolean.class));
                    return this;
                case '\n':
                    Query.getBuilder(query).setOptional(getArg(list, 0, Boolean.class));
                    return this;
                case 11:
                    // Indices 11 to 13 each add a Class constraint to the rule being built. The
                    // kind of type check each constraint applies is decided inside Rule.Builder.
                    ruleBuilder.assignableTo(getArg(list, 0, Class.class));
                    return this;
                case '\f':
                    ruleBuilder.exactType(getArg(list, 0, Class.class));
                    int i12 = stateIndex + 115;
                    tempIndex = i12 % 128;
                    if (i12 % 2 == 0) {
                        return this;
                    }
                    return this;
                case '\r':
                    ruleBuilder.instanceOf(getArg(list, 0, Class.class));
                    return this;
                case 14:
                    // The name is applied to both the rule and the executor builder, so that
                    // matching and resolution use the same name.
                    String str2 = (String) getArg(list, 0, String.class);
                    ruleBuilder.name(str2);
                    Query.getBuilder(query).setName(str2);
                    return this;
                case 15:
                    // The only call that returns the Query instead of this, which ends the chain.
                    buildQuery = buildQuery();
                    break;
                default:
                    buildQuery = null;
                    break;
            }
            return buildQuery;
        }

        /**
         * Shuffles the input chars with mapSeed and the offset through CharShuffler. It then
         * rewrites each char from index 4 onward using one of the first four chars, mapSeed and
         * the distance from index 4. The lock guards the static CharShuffler indices that the loop
         * advances.
         */
        private static String decodeString(String str, int offset) {
            synchronized(com.ironsource.adqualitysdk.sdk.events.CharShuffler.lock) {
                char[] state = com.ironsource.adqualitysdk.sdk.events.CharShuffler.shuffle(mapSeed,
                        str != null ? str.toCharArray() : null, offset);
                com.ironsource.adqualitysdk.sdk.events.CharShuffler.secondIndex = 4;
                while (true) {
                    // The four leading key chars are excluded, so the result is four chars shorter
                    // than the shuffled array.
                    if (com.ironsource.adqualitysdk.sdk.events.CharShuffler.secondIndex >= state.length) {
                        return new String(state, 4, state.length - 4);
                    }
                    int keyIndex = com.ironsource.adqualitysdk.sdk.events.CharShuffler.secondIndex - 4;
                    int shiftIndex = com.ironsource.adqualitysdk.sdk.events.CharShuffler.firstIndex = keyIndex;
                    int position = com.ironsource.adqualitysdk.sdk.events.CharShuffler.secondIndex;
                    // Example: at position 5 the key char is state[1] and the multiplier is 1, so
                    // state[5] becomes state[1] ^ state[5] ^ mapSeed, cut to 16 bits by the cast.
                    state[position] = (char) (state[position % 4] ^ state[position] ^ (shiftIndex * mapSeed));
                    com.ironsource.adqualitysdk.sdk.events.CharShuffler.secondIndex++;
                }
            }
        }

        // Decodes an obfuscated string using the shared decoder state.
        private static String decodeString(int offset, String seed, char key, String header, String data) {
            // Header and seed each act as a four-slot rolling state. Each output char is the
            // matching data char XORed with the newest state value and the three static seeds, so
            // the output length always equals the data length.
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] headerChars = header != null ? header.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            synchronized(com.ironsource.adqualitysdk.sdk.events.SharedState.lock) {
                char[] state = headerChars.clone();
                char[] state2 = seedChars.clone();
                // The key is mixed into the first header char and the offset is added to the third
                // seed char before the loop, so different key and offset pairs give different
                // sequences from the same header and seed.
                state[0] = (char) (key ^ state[0]);
                state2[2] += (char) offset;
                int length = dataChars.length;
                char[] toReturn = new char[length];
                // SharedState.index is static and drives the loop, which is why the whole
                // computation runs inside the lock.
                com.ironsource.adqualitysdk.sdk.events.SharedState.index = 0;
                while (true) {
                    int i = com.ironsource.adqualitysdk.sdk.events.SharedState.index;
                    if (i >= length) {
                        return new String(toReturn);
                    }
                    int j = (i + 2) % 4;
                    int k = (i + 3) % 4;
                    // With j = (i + 2) % 4 and k = (i + 3) % 4, the remainder of header[i % 4] *
                    // 32718 + seed[j], taken mod 65535, becomes the new header[k]. The new seed[k]
                    // is the quotient of header[k] * 32718 + seed[j], computed before header[k] is
                    // replaced. Example: at i = 0, header[0] and seed[2] are read and slot 3 of
                    // both arrays is overwritten.
                    char next = com.ironsource.adqualitysdk.sdk.events.SharedState.sharedChar = (char) ((state[i % 4] * 32718 + state2[j]) % 65535);
                    state2[k] = (char) ((state[k] * 32718 + state2[j]) / 65535);
                    state[k] = next;
                    int position = com.ironsource.adqualitysdk.sdk.events.SharedState.index;
                    // The char cast keeps only the low 16 bits of the XOR with the long funcSeed.
                    toReturn[position] = (char) (dataChars[position] ^ state[k] ^ funcSeed ^ additionalSeed ^ nonce);
                    com.ironsource.adqualitysdk.sdk.events.SharedState.index = position + 1;
                }
            }
        }
    }

    /**
     * Each static setter returns its argument, so a caller can assign and use the value in one
     * expression.
     */
    public static int setFlags(Query query, int flags) {
        query.flags = flags;
        return flags;
    }

    public static Rule setRule(Query query, Rule rule) {
        query.rule = rule;
        return rule;
    }

    /**
     * The raw List parameter is stored without a check, so the caller must pass the string parts
     * that resolve expects.
     */
    public static List setParts(Query query, List parts) {
        query.parts = parts;
        return parts;
    }

    /**
     * Exposes the private builder so that QueryRange can apply settings to it in place.
     */
    public static Executor2.Builder getBuilder(Query query) {
        return query.builder;
    }

    public static Executor2.Builder setBuilder(Query query, Executor2.Builder builder) {
        query.builder = builder;
        return builder;
    }
}
