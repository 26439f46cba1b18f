/*
 * Wraps one ExpressionNode as an Expression: evaluate hands the context and host to the node's
 * resolve and returns its result, and with no node it returns an EvalResult holding null. equals,
 * hashCode and toString also go through the wrapped node, and toString adds a decoded literal
 * after the node's text. decodeString works under CharShuffler.lock because it reads and writes
 * that class's static index fields.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.View;

import unnamed.StringHelper;

/**
 * Expression that resolves a single wrapped node; without a node it
 * yields an empty result.
 */
public class DelegatingExpression extends Expression {

    /**
     * Mixing key passed to CharShuffler.partition; it is also multiplied by the position and XORed
     * into each decoded char.
     */
    private static long key = 975835955535888224L;
    private static int seedA = 1;
    private static int seedB;

    // Decodes an encoded string literal.
    private static String decodeString(String str, int len) {
        char[] data = (str != null ? str.toCharArray() : null);
        char[] res;
        // The loop indices are static fields of CharShuffler, so the whole decode holds
        // CharShuffler.lock to stop concurrent decodes from overwriting each other's indices.
        synchronized (CharShuffler.lock) {
            res = CharShuffler.partition(key, data, len);
            CharShuffler.secondIndex = 4;
            while (CharShuffler.secondIndex < res.length) {
                CharShuffler.firstIndex = CharShuffler.secondIndex - 4;
                // From index 4 on, each char is XORed with one of the first four chars (index mod
                // 4) and with (index - 4) * key, and the char cast keeps the low 16 bits; for
                // example, index 6 mixes in res[2] and 2 * key.
                res[CharShuffler.secondIndex]
                        = (char) (res[CharShuffler.secondIndex] ^ res[CharShuffler.secondIndex % 4] ^ CharShuffler.firstIndex * key);
                CharShuffler.secondIndex++;
            }
        }
        // The first four chars only serve as the mixing prefix and are left out of the returned
        // string.
        return new String(res, 4, res.length - 4);
    }

    /**
     * A null target is accepted, and each method then takes its no-node branch.
     */
    public DelegatingExpression(ExpressionNode target) {
        this.target = target;
    }

    private ExpressionNode target;

    @Override public boolean equals(Object o) {
        int counter = seedA + 101;
        seedB = counter % 128;
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;
        DelegatingExpression that = (DelegatingExpression) o;
        // Compares targets null-safely, so two instances with null targets are equal.
        if (target != null) {
            return target.equals(that.target);
        }
        if (that.target != null) {
            return false;
        }
        int step = seedB + 49;
        seedA = step % 128;
        return true;
    }

    @Override public String toString() {
        int counter = seedA + 83;
        seedB = counter % 128;
        if (target != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(target);
            float minVolume = AudioTrack.getMinVolume();
            return StringHelper.appendAndBuild(decodeString("",(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), builder);
        }
        String text = decodeString("",(View.MeasureSpec.makeMeasureSpec(0, 0))).intern();
        int step = seedA + 43;
        seedB = step % 128;
        return text;
    }

    @Override public EvalResult evaluate(ExecutionContext context, BridgeHost callback) {
        int counter = seedB + 85;
        int next = counter % 128;
        seedA = next;
        if (target != null) {
            next += 57;
            seedB = next % 128;
            if (next % 2 == 0) {
                return target.resolve(context, callback);
            }
            target.resolve(context, callback);
            throw null;
        } else {
            // A missing target produces an EvalResult wrapping null rather than an error.
            return new EvalResult(null);
        }
    }

    @Override public int hashCode() {
        int counter = seedA + 73;
        int next = counter % 128;
        seedB = next;
        if (counter % 2 == 0) {
            if (target != null) {
                next += 27;
                seedA = next % 128;
                if (next % 2 != 0) {
                    return target.hashCode();
                }
                target.hashCode();
                throw null;
            }
            return 0;
        }
        throw null;
    }

    /**
     * Returns the wrapped node, which may be null.
     */
    public final ExpressionNode getTarget() {
        int counter = seedA;
        seedB = (counter + 43) % 128;
        ExpressionNode result = target;
        seedB = (counter + 11) % 128;
        return result;
    }
}
