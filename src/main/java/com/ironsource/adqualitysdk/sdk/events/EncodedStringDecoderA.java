package com.ironsource.adqualitysdk.sdk.events;

public final class EncodedStringDecoderA extends UnsupportedComparison {
    private static int counterA;
    private static int counterB = 1;
    private static char[] encodedChars = {'Z', '\u00b3'};

    // Rebuilds a string from the char table: bit expansion, rotation, optional reversal and shift.
    private static String decode(boolean comparisonResult, String inputExpression, int[] stateParameters) {
        try {
            int firstStateParam;
            int secondStateParam;
            int thirdStateParam;
            int fourthStateParam;
            byte[] utfBytes = inputExpression != null ? inputExpression.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (DecodeState.lock) {
                firstStateParam = stateParameters[0];
                secondStateParam = stateParameters[1];
                thirdStateParam = stateParameters[2];
                fourthStateParam = stateParameters[3];
                char[] source2 = encodedChars;
                char[] copy = new char[secondStateParam];
                System.arraycopy(source2, firstStateParam, copy, 0, secondStateParam);
                char[] resultA = copy;
                if (utfBytes != null) {
                    char[] copy2 = new char[secondStateParam];
                    DecodeState.index = 0;
                    char prev = 0;
                    while (DecodeState.index < secondStateParam) {
                        if (utfBytes[DecodeState.index] == 1) {
                            copy2[DecodeState.index] = (char) (((char) (copy[DecodeState.index] << 1)) + 1 - prev);
                        } else {
                            copy2[DecodeState.index] = (char) (((char) (copy[DecodeState.index] << 1)) - prev);
                        }
                        prev = copy2[DecodeState.index];
                        DecodeState.index++;
                    }
                    resultA = copy2;
                }
                if (fourthStateParam > 0) {
                    char[] recoveredChars = new char[secondStateParam];
                    System.arraycopy(resultA, 0, recoveredChars, 0, secondStateParam);
                    System.arraycopy(recoveredChars, 0, resultA, secondStateParam - fourthStateParam, fourthStateParam);
                    System.arraycopy(recoveredChars, fourthStateParam, resultA, 0, secondStateParam - fourthStateParam);
                }
                if (comparisonResult) {
                    char[] resultB = new char[secondStateParam];
                    DecodeState.index = 0;
                    while (DecodeState.index < secondStateParam) {
                        resultB[DecodeState.index] = resultA[secondStateParam - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    resultA = resultB;
                }
                if (thirdStateParam > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < secondStateParam) {
                        resultA[DecodeState.index] = (char) (resultA[DecodeState.index] - stateParameters[2]);
                        DecodeState.index++;
                    }
                }
                decoded = new String(resultA);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public EncodedStringDecoderA(ExpressionNode expressionNode, ExpressionNode expressionNode2, Slot slot) {
        super(expressionNode, expressionNode2, slot);
    }

    @Override
    public final String operatorSymbol() {
        int next = counterA + 61;
        counterB = next % 128;
        int parity = next % 2;
        String intern = decode(false, "\u0000\u0001", new int[]{0, 2, 119, 1}).intern();
        int next2 = counterB + 69;
        counterA = next2 % 128;
        int parity2 = next2 % 2;
        return intern;
    }

    @Override
    public final boolean isSatisfied(int comparisonResult) {
        int current = counterB;
        int next = current + 99;
        int reduced = next % 128;
        counterA = reduced;
        if (next % 2 != 0) {
            try {
                int divided = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (comparisonResult <= 0) {
                current += 43;
                counterA = current % 128;
                int parity = current % 2;
                return true;
            }
        } else if (comparisonResult <= 0) {
            current += 43;
            counterA = current % 128;
            int parity = current % 2;
            return true;
        }
        reduced += 45;
        counterB = reduced % 128;
        if (reduced % 2 != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
