/*
 * Evaluates a logical AND of the two children held by BinaryNode and wraps the outcome in an
 * EvalResult. Its operator symbol comes from a private routine that turns a slice of a short char
 * table into text, keeping its loop counter in BitState under BitState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

/**
 * Logical AND between two binary nodes
 */
public final class AndExpression extends BinaryNode {
    /**
     * Source table for decode: params[0] and params[1] choose the start and length of the copied
     * slice, so together they must stay within its two entries.
     */
    private final static char[] ENCODED_CHARS = {'\u0013', '&'};

    public AndExpression(ExpressionNode left, ExpressionNode right, Slot slot) {
        super(left, right, slot);
    }

    @Override
    public final String operatorSymbol() {
        // intern returns the pooled instance, so repeated calls hand back the same String object.
        return decode(true, "\0\0", new int[]{0, 2, 0, 2}).intern();
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        // && short-circuits: when the left side is false the right child is never resolved, so any
        // work or error in it is skipped.
        return new EvalResult(getLeft().resolve(context, host).asBoolean() && getRight().resolve(context, host).asBoolean());
    }

    // Decodes an obfuscated string literal from the encoded table.
    private static String decode(final boolean reverse, final String flags, final int[] params) {
        // Any Throwable from the steps below, such as an out-of-range slice, is rethrown unchanged
        // through sneakyThrow.
        try {
            byte[] bits = flags != null ? flags.getBytes("ISO-8859-1") : null;
            String result;
            // BitState.index is static and shared, so the loops hold the lock to keep concurrent
            // calls from corrupting each other's counter.
            synchronized (BitState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = ENCODED_CHARS;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    BitState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = BitState.index;
                        if (index >= length) {
                            break;
                        }
                        if (bits[index] == 1) {
                            // Each output char is twice the input char plus its flag bit, minus
                            // the previous output char; the first char uses zero as its previous
                            // value.
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        BitState.index = index;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 3 and rotation 1, the chars a, b, c
                // become b, c, a.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitState.index = 0;
                    while (true) {
                        int index = BitState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        BitState.index = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BitState.index = 0;
                    while (true) {
                        int index = BitState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        BitState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the call site infer T as RuntimeException, so callers can write
        // throw sneakyThrow(...) without a throws clause.
        throw (T) thrown;
    }
}
