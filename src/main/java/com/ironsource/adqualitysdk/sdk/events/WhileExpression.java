package com.ironsource.adqualitysdk.sdk.events;

/**
 * Loop expression that repeatedly evaluates its body while a condition holds.
 */
public final class WhileExpression extends Expression {

    private static int seedA = 1;
    private static int seedB;
    private static char[] charTable = {};
    private ExpressionNode condition;
    private Expression body;

    public WhileExpression(ExpressionNode condition, Expression body) {
        this.condition = condition;
        this.body = body;
    }

    // Decodes an encoded string literal from the char table.
    private static String decodeString(boolean shift, String input, int[] steps) {
        try {
            byte[] data = input != null ? input.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState.lock) {
                int offset = steps[0];
                int len = steps[1];
                int mode = steps[2];
                int mix = steps[3];
                char[] result = new char[len];
                System.arraycopy(charTable, offset, result, 0, len);
                if (data != null) {
                    char[] tmp = new char[len];
                    char prev = '\u0000';
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        if (data[DecodeState.index] == 1) {
                            tmp[DecodeState.index] = (char) ((result[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            tmp[DecodeState.index] = (char) ((result[DecodeState.index] << 1) - prev);
                        }
                        prev = tmp[DecodeState.index];
                        DecodeState.index++;
                    }
                    result = tmp;
                }
                if (mix > 0) {
                    char[] tmp2 = new char[len];
                    System.arraycopy(result, 0, tmp2, 0, len);
                    System.arraycopy(tmp2, 0, result, (len - mix), mix);
                    System.arraycopy(tmp2, mix, result, 0, (len - mix));
                }
                if (shift) {
                    char[] tmp3 = new char[len];
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        tmp3[DecodeState.index] = result[len - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    result = tmp3;
                }
                if (mode > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        result[DecodeState.index] = (char) (result[DecodeState.index] - steps[2]);
                        DecodeState.index++;
                    }
                }
                return new String(result);
            }
        } catch(Throwable exc) {
            throw sneakyThrowRuntime(exc);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrowRuntime(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WhileExpression.class != o.getClass()) return false;

        WhileExpression that = (WhileExpression) o;
        if (condition != null) {
            int counter = seedA + 71;
            seedB = counter % 128;
            if (counter % 2 != 0) {
                condition.equals(that.condition);
                throw null;
            }

            if (!condition.equals(that.condition)) {
                return false;
            }
        } else {
            if (that.condition != null) {
                return false;
            }
        }

        if (body != null) {
            return body.equals(that.body);
        } else {
            if (that.body == null) {
                int counter = seedA + 59;
                seedB = counter % 128;
                if (counter % 2 == 0) {
                    return true;
                }
                throw null;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int counter = seedA + 27;
        seedB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        } else {
            int result = (condition != null ? condition.hashCode() : 0) * 31;
            int bodyHash = 0;
            if (body == null) {
                seedA = (seedB + 3) % 128;
            } else {
                seedA = (seedB + 107) % 128;
                bodyHash = body.hashCode();
            }
            return result + bodyHash;
        }
    }

    @Override
    public final EvalResult evaluate(ExecutionContext context, BridgeHost host) {
        while (true) {
            if (condition.resolve(context, host).isTruthy()) {
                EvalResult result = body.evaluate(context, host);
                if (!result.hasValue()) {
                    int counter = seedB + 63;
                    seedA = counter % 128;
                    if (counter % 2 == 0) {
                        result.isSet();
                        throw null;
                    }
                    if (result.isSet()) {
                        return result;
                    }
                    continue;
                }
            }
            EvalResult evalResult = new EvalResult(null);
            int counter = seedA + 61;
            seedB = counter % 128;
            return evalResult;
        }
    }

    @Override
    public final String toString() {
        String output = new StringBuilder().append(decodeString(false ,"",new int[]{}).intern())
                .append(condition).append(decodeString(true ,"\u0001\u0001",new int[]{}).intern())
                .append(body).toString();
        int counter = seedA + 39;
        seedB = counter % 128;
        if (counter % 2 == 0) return output;
        throw null;
    }
}
